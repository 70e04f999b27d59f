package com.belvanex.mall.model;

public class SPSpecPriceModel {
	private String price;
	private String teamPrice;
	private String statusDesc;
	private String shareDesc;
	private String needer;

	public String getPrice() {
		return price;
	}

	public String getTeamPrice() {
		return teamPrice;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public String getNeeder() {
		return needer;
	}
}
