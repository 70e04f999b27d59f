/*
 * Holds a nested data object of six strings, readable only through Lombok getters, with no setters
 * or constructors.
 */
package com.belvanex.mall.bean;

import lombok.Getter;

@Getter
public class DetailAdBean {
	private DataBean data;

	@Getter
	public static class DataBean {
		private String goods_jieshao1;
		private String goods_jieshao2;
		private String goods_jieshao3;
		private String goods_jieshao_ggy1;
		private String goods_jieshao_ggy2;
		private String goods_jieshao_ggy3;
	}
}
