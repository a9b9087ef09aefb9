/*
 * A category tag with id, name and type; type has no getter and is read through the public field.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 课程分类标签；type 为 "packages" 的才显示
 */
public class HomeCourseTypeData implements Serializable {
    public String id = "";
    public String name = "";
    public String type = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
