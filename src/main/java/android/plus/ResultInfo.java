/*
 * Outcome categories a request can end in, passed to callbacks together with the raw text.
 */
package android.plus;

/**
 * 请求结果
 */
public enum ResultInfo {
	SUCCESS, NETWORK_UNAVAILABLE_ERROR, COMMUNICAT_ERROR, JSON_NODATA_ERROR, JSON_ERROR
}
