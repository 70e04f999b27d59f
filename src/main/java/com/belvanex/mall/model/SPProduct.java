package com.belvanex.mall.model;

import java.util.List;
import java.util.Map;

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
	private Map<String, Map<String, String>> specs;     //规格名 -> (规格项id -> 规格项)

	public String getGoodsID() {
		return goodsID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getSalesSum() {
		return salesSum;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public SPCommentTitleModel getCommentTitleModel() {
		return commentTitleModel;
	}

	public List<String> getImages() {
		return images;
	}

	public Map<String, Map<String, String>> getSpecs() {
		return specs;
	}
}
