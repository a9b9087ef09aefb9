/*
 * One bookable slot with hour, place, store id, state and time. selected is the only non-string
 * field and defaults to false. place, store_id and selected also have setters, so a slot's place
 * and selection can change after it is built.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 一个课时；state 为 "1" 可约，time 为提交用的时间值
 */
public class SelectCourseOneTimeData implements Serializable {
    public String hour = "";
    public String place = "";
    public String store_id = "";
    public String state = "";
    public String time = "";
    public boolean selected;

    public String getHour() {
        return hour;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
