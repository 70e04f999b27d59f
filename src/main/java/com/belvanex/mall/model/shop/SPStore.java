package com.belvanex.mall.model.shop;

public class SPStore {
	private String storeId;
	private String storeName;
	private String logo;
	private String storeQQ;

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getLogo() {
		return logo;
	}

	public String getStoreQQ() {
		return storeQQ;
	}
}
