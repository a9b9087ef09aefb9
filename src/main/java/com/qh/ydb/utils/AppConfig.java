package com.qh.ydb.utils;

/**
 * 提示文字
 */
public class AppConfig {
	/** 申请开通城市：已开通 */
	public static String ER_AREAHASOPEN = "您所在的城市已开通服务";
	/** 申请开通城市：已收到申请，尚未开通 */
	public static String ER_AREANOTOPEN = "已收到您的申请，您所在的城市暂未开通";
}
