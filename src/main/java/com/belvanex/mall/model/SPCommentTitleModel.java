package com.belvanex.mall.model;

public class SPCommentTitleModel {
	private String highRate;
	private String totalSum;

	public String getHighRate() {
		return highRate;
	}

	public String getTotalSum() {
		return totalSum;
	}
}
