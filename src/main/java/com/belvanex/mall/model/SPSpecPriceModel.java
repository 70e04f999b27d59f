/*
 * Prices and texts for one spec combination, read through Lombok getters.
 */
package com.belvanex.mall.model;

import lombok.Getter;

@Getter
public class SPSpecPriceModel {
	private String price;
	private String teamPrice;
	private String statusDesc;
	private String shareDesc;
	private String needer;
}
