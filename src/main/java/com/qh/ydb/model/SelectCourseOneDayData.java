/*
 * One schedule day with its time slots. InitCalendar splits date on "." into month and day and
 * treats is_click "1" as a free day.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教练日程的一天；date 为 "MM.DD"，is_click 为 "1" 可选
 */
public class SelectCourseOneDayData implements Serializable {
    public String date = "";
    public String week = "";
    public String is_click = "";
    /**
     * Starts as an empty list, so it is never null on a fresh instance.
     */
    public ArrayList<SelectCourseOneTimeData> list = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getIs_click() {
        return is_click;
    }

    public ArrayList<SelectCourseOneTimeData> getList() {
        return list;
    }
}
