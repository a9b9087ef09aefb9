// Stand-in for Baidu's SearchResult (a search server's answer): base of all results.
package com.baidu.mapapi.search.core;

public class SearchResult {
	/** 检索结果状态 */
	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error;
}
