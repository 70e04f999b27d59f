package com.belvanex.mall.model.shop;

import com.belvanex.mall.model.SPSpecPriceModel;

//未选规格时的拼团价格
public class SPFightGroupsGood extends SPSpecPriceModel {
}
