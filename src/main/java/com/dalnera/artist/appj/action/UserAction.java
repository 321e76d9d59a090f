/*
 * Submits user profile edits and tag deletions, then reacts to the replies by mission name. A
 * finished action_user submit clears the cache and chains an update_user request. Its reply is
 * copied into a User, saved to Configuration, passed to UserTool.login with the returned cookie,
 * and reloaded into page.artuser. Tag deletions are matched by the tag_delete_ prefix and only
 * show a tip.
 */
package com.dalnera.artist.appj.action;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.user.User;
import com.dalnera.xiaobao.common.Configuration;

import org.json.JSONObject;

public class UserAction extends CommAction implements MissionListener {

	private ArtPage page = null;

	public UserAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * 修改信息
	 * 
	 * @param bundle
	 */
	public void opEditUser(Bundle bundle) {
		// The result comes back through onComplete as action_user.
		new FormSubmitAction("action_user", bundle, Tool.domainurl
				+ "appi/action/op_user.jsp").go();
	}

	/**
	 * 修改信息
	 * 
	 * @param bundle
	 */
	public void opEditAppArtistUser(Bundle bundle) {
		new FormSubmitAction("action_appartistuser", bundle, Tool.domainurl
				+ "appi/action/op_appartist.jsp").go();
	}

	/**
	 * 删除一个标签
	 */
	public void opDeleteUser(String id) {
		// The id is part of the mission name, so deletes of different tags are separate missions.
		// onComplete and onError match them by prefix.
		new ArtJsonRequestor(false, null, "tag_delete_" + id, Tool.domainurl
				+ "appi/action/op_user_deltag.jsp?op_uid=" + page.uid + "&op_id="
				+ id).go();

	}

	@Override
	public void onComplete(String mission, Object data) throws Exception {
		if (mission.equals("action_user")) { // 提交表单
			CacheTool.clearCacheAll();
			// A second request fetches fresh user data after the edit.
			new ArtJsonRequestor(false, null, "update_user", Tool.domainurl
					+ "appi/show/updateuser.jsp?op_uid=" + page.uid).go();
		} else if (mission.equals("update_user")) { // 更新本地用户信息
			CacheTool.clearCacheAll();
			// Every key read below must be present, or org.json throws JSONException and the login
			// is not updated.
			JSONObject json = ((JSONObject) data).getJSONObject("data");

			User user = new User();
			user.setUserId(json.getInt("uid"));
			user.setUsername(json.getString("username"));
			user.setName(json.getString("name"));
			user.setHead(json.getString("head"));
			user.setHonour(json.getString("honour"));
			user.setUsertype(json.getInt("usertype"));

			// Stores the user fields under fixed keys in the shared Configuration instance.
			Configuration conf = Configuration.getInstance();
			conf.put("user-id", user.getUserId());
			conf.put("user-name", user.getUsername());
			conf.put("user-wy-name", user.getName());
			conf.put("user-wy-head", user.getHead());
			conf.put("user-wy-honour", user.getHonour());
			conf.put("user-wy-type", user.getUsertype());
			// Login takes the cookie from the same reply.
			UserTool.login(json.getString("cookie"), user);

			// Refreshes the page's cached user after login, so it sees the new data.
			page.artuser = UserTool.getLoginUserRefresh();

		} else if(mission.startsWith("tag_delete_")){
			CacheTool.clearCacheAll();
			page.tip("删除成功");
		}

	}

	@Override
	public void onError(String mission, Exception ex) throws Exception {
		if (mission.startsWith("tag_delete_")) {
			// The tip includes the exception text. Errors on other missions are not shown.
			page.tip("删除失败:" + ex.toString());
		}
	}

}
