/*
 * Product as Gson parses it from the groupGoods reply, with Lombok getters only. In specs, each
 * spec key maps item keys (stored as the selection) to the names that are shown. specPriceMap is
 * keyed the way SPShopUtils.getPriceModelkey builds keys.
 */
package com.belvanex.mall.model;

import com.belvanex.mall.model.shop.*;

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
	private CommentTitle commentTitleModel;
	private List<String> images;
	private Map<String, Map<String, String>> specs;
	private Map<String, SPSpecPriceModel> specPriceMap;
	private SPFightGroupsGood fightGroupsGood;
	private SPStore store;

	@Getter
	public static class CommentTitle {
		private String highRate;
		private String totalSum;
	}
}
