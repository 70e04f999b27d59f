package com.belvanex.mall.bean;

public class DetailAdBean {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		private String goods_jieshao1;
		private String goods_jieshao2;
		private String goods_jieshao3;
		private String goods_jieshao_ggy1;
		private String goods_jieshao_ggy2;
		private String goods_jieshao_ggy3;

		public String getGoods_jieshao1() {
			return goods_jieshao1;
		}

		public String getGoods_jieshao2() {
			return goods_jieshao2;
		}

		public String getGoods_jieshao3() {
			return goods_jieshao3;
		}

		public String getGoods_jieshao_ggy1() {
			return goods_jieshao_ggy1;
		}

		public String getGoods_jieshao_ggy2() {
			return goods_jieshao_ggy2;
		}

		public String getGoods_jieshao_ggy3() {
			return goods_jieshao_ggy3;
		}
	}
}
