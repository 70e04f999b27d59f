package com.belvanex.mall.model;

import java.util.*;

import lombok.Getter;

@Getter
public class SPProduct {
	private String goodsID;
	private String goodsName;
	private String goodsRemark;
	private String marketPrice;
	private String shopPrice;
	private String salesSum;
	private int isCollect;
	private SPCommentTitleModel commentTitleModel;
	private List<String> images;
	private Map<String, Map<String, String>> specs;     //规格 -> (规格项id -> 规格项)
}
