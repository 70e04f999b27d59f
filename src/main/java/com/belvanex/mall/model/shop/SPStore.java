/*
 * Store summary fields, readable through Lombok getters.
 */
package com.belvanex.mall.model.shop;

import lombok.Getter;

@Getter
public class SPStore {
	private String storeId;
	private String storeName;
	private String logo;
	private String storeQQ;
}
