// Stand-in for Baidu's BDLocation (a device's position fix): one fix with coordinates and city.
package com.baidu.location;

public class BDLocation {
	private double latitude, longitude;
	private String city, cityCode;

	BDLocation(double latitude, double longitude, String city, String cityCode) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.cityCode = cityCode;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}
}
