/*
 * Stand-in for the Baidu Frontia social share and sign-in SDK (com.baidu.frontia): the account
 * that a sign-in reports. See the README.
 */
package com.baidu.frontia;

public class FrontiaUser {
	private String name = null;
	private String accessToken = null;

	public FrontiaUser(String name, String accessToken) {
		this.name = name;
		this.accessToken = accessToken;
	}

	public String getName() {
		return name;
	}

	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * The account details that a user-info request reports.
	 */
	public static class FrontiaUserDetail extends FrontiaUser {
		public FrontiaUserDetail(String name, String accessToken) {
			super(name, accessToken);
		}
	}
}
