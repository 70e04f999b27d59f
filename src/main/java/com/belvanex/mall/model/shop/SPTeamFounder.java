package com.belvanex.mall.model.shop;

public class SPTeamFounder {
	private String foundId;
	private String headPic;
	private String nickname;
	private String addressRegion;
	private int surplus;
	private long foundTime;
	private long timeLimit;
	private long serverTime;

	public String getFoundId() {
		return foundId;
	}

	public String getHeadPic() {
		return headPic;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAddressRegion() {
		return addressRegion;
	}

	public int getSurplus() {
		return surplus;
	}

	public long getFoundTime() {
		return foundTime;
	}

	public long getTimeLimit() {
		return timeLimit;
	}

	public long getServerTime() {
		return serverTime;
	}
}
