/*
 * Immutable Lombok value wrapping a string map so it can travel as a Serializable intent extra.
 */
package com.belvanex.mall.entity;

import java.io.Serializable;
import java.util.Map;

import lombok.Value;

@Value
public class SerializableMap implements Serializable {
	Map<String, String> map;
}
