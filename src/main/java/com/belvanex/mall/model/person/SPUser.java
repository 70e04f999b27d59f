package com.belvanex.mall.model.person;

public class SPUser {
	private String userID;
	private String nickName;
	private String headPic;
	private String token;

	public String getUserID() {
		return userID;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadPic() {
		return headPic;
	}

	public String getToken() {
		return token;
	}
}
