/*
 * A chosen lesson time and place: store name and id, plus time and time_show as two separate
 * strings. All four fields have getters and setters and start as empty strings.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 已选的上课时间和地点（也作 order_store 的 book 内容）
 */
public class SelectCourseWithOrderData implements Serializable {
    public String store = "";
    public String store_id = "";
    public String time = "";
    public String time_show = "";

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_show() {
        return time_show;
    }

    public void setTime_show(String time_show) {
        this.time_show = time_show;
    }
}
