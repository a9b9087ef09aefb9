/*
 * One lesson inside an order: date, time, store name and course id, all strings that start empty
 * and have only getters.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 订单中的一节课
 */
public class OrderReserveCourseData implements Serializable {
    public String date = "";
    public String time = "";
    public String store_name = "";
    public String course_id = "";

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getCourse_id() {
        return course_id;
    }
}
