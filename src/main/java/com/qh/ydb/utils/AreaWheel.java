/*
 * Loads the province and city tree from the `region.json` asset, decoding it with Gson into a list
 * of `WheelData`.
 */
package com.qh.ydb.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.qh.ydb.model.WheelData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.WheelListTypeToken;

/**
 * 省市数据，读自 assets/region.json（省列表，每省的 sub 为其城市）
 */
public class AreaWheel {
	public static ArrayList<WheelData> getRegionDatas(Context context) {
		try {
			// The file is read as UTF-8, regardless of the device's default charset.
			InputStreamReader reader = new InputStreamReader(context.getAssets().open("region.json"), "UTF-8");
			try {
				return new Gson().fromJson(reader, new WheelListTypeToken().getType());
			} finally {
				// The reader is closed in `finally`, whether or not decoding succeeds.
				reader.close();
			}
		} catch (IOException e) {
			// A missing or unreadable asset yields an empty list, so callers never see an
			// `IOException`.
			return new ArrayList<WheelData>();
		}
	}
}
