/*
 * Holds a user's profile as a bean extending the framework User, adding a display name, head,
 * honour and usertype. Most setters return this, so the login and register pages can chain them;
 * setUsertype and setHonour return nothing.
 */
package com.dalnera.artist.appj.user;

/**
 * The overridden id, username and token accessors read and write only the fields declared here, so
 * calls through the base type see these values.
 */
public class User extends com.dalnera.xiaobao.bean.User {

	/**
	 * Defaults are 0 and null, and any field that is never set keeps them.
	 */
	private int userId = 0;
	private String username = null;
	private String name = null;
	private String authtoken = null;
	private String honour=null;
	private String head = null;
	private int usertype = 0;
	
	public User(){
		
	}
	
	@Override
	public int getUserId() {
		return this.userId;
	}
	@Override
	public User setUserId(int uid) {
		this.userId = uid;
		return this;
	}
	@Override
	public String getUsername() {
		return this.username;
	}
	@Override
	public User setUsername(String username) {
		this.username = username;
		return this;
	}
	public String getName() {
		return this.name;
	}
	public User setName(String name) {
		this.name = name;
		return this;
	}
	@Override
	public String getAuthtoken() {
		return this.authtoken;
	}
	@Override
	public User setAuthtoken(String token) {
		this.authtoken = token;
		return this;
	}
	public User setHead(String head){
		this.head = head;
		return this;
	}
	public String getHead(){
		return this.head;
	}
	
	public int getUsertype(){
		return this.usertype;
	}
	
	public void setUsertype(int usertype){
		this.usertype = usertype;
	}
	public String getHonour() {
		return honour;
	}

	public void setHonour(String honour) {
		this.honour = honour;
	}
	
	
}
