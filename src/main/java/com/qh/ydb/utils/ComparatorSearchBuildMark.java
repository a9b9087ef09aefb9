/*
 * Orders places by parsing each distance string as a double on every comparison; a non-numeric
 * distance throws NumberFormatException in the middle of the sort.
 */
package com.qh.ydb.utils;

import com.qh.ydb.model.SearchBuildMarkData;

import java.util.Comparator;

/**
 * 地点按距离（米）由近到远排序
 */
public class ComparatorSearchBuildMark implements Comparator<SearchBuildMarkData> {
	@Override
	public int compare(SearchBuildMarkData lhs, SearchBuildMarkData rhs) {
		return Double.compare(Double.parseDouble(lhs.getDistance()), Double.parseDouble(rhs.getDistance()));
	}
}
