/*
 * Reuses the SPSpecPriceModel fields unchanged and adds none of its own.
 */
package com.belvanex.mall.model.shop;

import com.belvanex.mall.model.SPSpecPriceModel;

public class SPFightGroupsGood extends SPSpecPriceModel {
}
