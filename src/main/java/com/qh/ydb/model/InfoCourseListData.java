/*
 * One booked lesson with date, time, store, address, coordinates and course id. The coordinates
 * stay strings, so callers parse them before any numeric use, and every field starts empty.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 已预约的一节课；经纬度为文本
 */
public class InfoCourseListData implements Serializable {
    public String date = "";
    public String time = "";
    public String store = "";
    public String address = "";
    /**
     * Empty by default, so parsing an unset value as a number fails.
     */
    public String longitude = "";
    public String latitude = "";
    public String course_id = "";

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStore() {
        return store;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCourse_id() {
        return course_id;
    }
}
