package com.belvanex.mall.entity;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
	private final Map<String, String> map;

	public SerializableMap(Map<String, String> map) {
		this.map = map;
	}

	public Map<String, String> getMap() {
		return map;
	}
}
