/*
 * One entry of the teamList reply, parsed by Gson and read through Lombok getters.
 */
package com.belvanex.mall.model.shop;

import lombok.Getter;

@Getter
public class SPTeamFounder {
	private String foundId;
	private String headPic;
	private String nickname;
	private String addressRegion;
	private int surplus;
	private long foundTime;
	private long timeLimit;
	private long serverTime;
}
