package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 教练的学员（列表项，未读取字段）
 */
public class HomeStudentData implements Serializable {
}
