/*
 * Base for account pages. It keeps the latest location in two fields, stores the logged-in user in
 * Configuration and toggles a loading mask. onLoad registers a listener that overwrites longitude
 * and latitude on each update, so the getters return 0 until the first one arrives. Both loading
 * helpers look up the element with ID "mask-layer" in the current page.
 */
package com.dalnera.xiaobao.page;

import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Location;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

/**
 * 登录、注册页面的共同部分：记录定位到的经纬度，遮罩层上的加载提示，保存登录的用户
 */
abstract class AccountPage extends Page {
	private double longitude = 0;
	private double latitude = 0;

	protected double getLongitude(){
		return longitude;
	}

	protected double getLatitude(){
		return latitude;
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		registerLocationListener(new LocationListener() {
			public void onLocationChanged(Location location) {
				longitude = location.getLongitude();
				latitude = location.getLatitude();
			}
		});
	}

	/**
	 * 保存用户ID、用户名和令牌
	 */
	void saveUser(int uid, String username, String token){
		Configuration conf = Configuration.getInstance();
		// These three keys are written one after another with no rollback, so a failure partway
		// leaves the earlier keys saved.
		conf.put("user-id", uid);
		conf.put("user-name", username);
		conf.put("user-token", token);
	}

	void showLoading(String message){
		// The cast needs "mask-layer" to be a Div in the current page; if no such element exists,
		// getById returns null and the next line throws.
		Div mask = (Div) Element.getById("mask-layer");
		// The message span is added only to an empty mask, so the first message stays, and later
		// calls with other text just show the mask again. The mask is centered horizontally and
		// vertically.
		if(mask.getChildren().isEmpty()){
			mask.setBackgroundColor(0x6fffffff).setAlign(5, 2).append(new Span().setText(message).setColor(0xff333333).setSize(14));
		}
		mask.show();
	}

	public void hideLoading(){
		Element.getById("mask-layer").vanish();
	}
}
