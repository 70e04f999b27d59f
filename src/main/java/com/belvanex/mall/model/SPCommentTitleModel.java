package com.belvanex.mall.model;

import lombok.Getter;

@Getter
public class SPCommentTitleModel {
	private String highRate;
	private String totalSum;
}
