/*
 * One course type with id, name and price, and TypeAdapter shows the price followed by 元/节.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 教练开设的课程类型；price 为整数文本
 */
public class CourseTypeData implements Serializable {
    public String type_id = "";
    public String name = "";
    public String price = "";

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
