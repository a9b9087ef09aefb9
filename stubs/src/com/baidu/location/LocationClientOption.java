// Stand-in for Baidu's LocationClientOption (a device's settings): accepted, not acted on.
package com.baidu.location;

public class LocationClientOption {
	/** 定位模式（拼写同原 SDK） */
	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode locationMode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}
}
