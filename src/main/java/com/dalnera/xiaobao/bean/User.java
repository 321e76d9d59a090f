/*
 * Holds the signed-in user's numeric id, name and auth token; setters return this so they chain,
 * e.g. new User().setUserId(5).setUsername("a").
 */
package com.dalnera.xiaobao.bean;

/**
 * 登录用户，应用可以通过配置custom_user_class使用子类
 */
public class User {
	private int userId = 0;
	private String username = null;
	private String authtoken = null;

	public User(){
	}

	public int getUserId(){
		return userId;
	}

	public User setUserId(int uid){
		this.userId = uid;
		return this;
	}

	public String getUsername(){
		return username;
	}

	public User setUsername(String username){
		this.username = username;
		return this;
	}

	public String getAuthtoken(){
		return authtoken;
	}

	public User setAuthtoken(String token){
		this.authtoken = token;
		return this;
	}
}
