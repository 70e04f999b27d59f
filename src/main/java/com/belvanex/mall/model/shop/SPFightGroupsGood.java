package com.belvanex.mall.model.shop;

public class SPFightGroupsGood {
	private String teamPrice;
	private String statusDesc;
	private String shareDesc;
	private String needer;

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
