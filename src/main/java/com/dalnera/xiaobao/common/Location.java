/*
 * Immutable value for one position reading: longitude, latitude and altitude are set once in the
 * constructor and can only be read afterwards.
 */
package com.dalnera.xiaobao.common;

/**
 * 一次定位的结果
 */
public class Location {
	private double longitude = 0;
	private double latitude = 0;
	private double altitude = 0;

	public Location(double longitude, double latitude, double altitude){
		this.longitude = longitude;
		this.latitude = latitude;
		this.altitude = altitude;
	}

	public double getLongitude(){
		return longitude;
	}

	public double getLatitude(){
		return latitude;
	}

	public double getAltitude(){
		return altitude;
	}
}
