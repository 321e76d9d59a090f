/*
 * Static helpers that read connectivity and the line number, and send SMS, all through the
 * application context held by Global.
 */
package com.dalnera.xiaobao.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class Device {

	/**
	 * @return 0 没有网络, 1 WIFI, 2 其他网络(移动网络等)
	 */
	@SuppressWarnings("deprecation")
	public static int getNetworkType(){
		ConnectivityManager cm = (ConnectivityManager) Global.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network, or one not yet connected, counts as 0.
		if(info == null || !info.isConnected()){
			return 0;
		}
		int type = info.getType();
		// Ethernet is reported as 1, like Wi-Fi; mobile and every other connected type give 2.
		return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET ? 1 : 2;
	}

	/**
	 * @return 本机号码，不可读时为null
	 */
	public static String getPhoneNumber(){
		try {
			TelephonyManager tm = (TelephonyManager) Global.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			// Without phone-state permission the SecurityException is turned into null.
			return tm.getLine1Number();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * 发送短信，长短信自动分段
	 */
	@SuppressWarnings("deprecation")
	public static void sendSms(String mobile, String text){
		SmsManager sms = SmsManager.getDefault();
		// divideMessage splits text too long for one SMS into parts sent as one multipart message.
		sms.sendMultipartTextMessage(mobile, null, sms.divideMessage(text), null, null);
	}
}
