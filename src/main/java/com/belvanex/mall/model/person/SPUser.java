/*
 * User that Gson parses at login, whose userID and token are sent with requests while logged in.
 */
package com.belvanex.mall.model.person;

import lombok.Getter;

@Getter
public class SPUser {
	private String userID;
	private String nickName;
	private String headPic;
	private String token;
}
