/*
 * One lesson place with store name and id, an address, coordinates as text, and a selected flag
 * that starts false and is changed through setSelected. Every field has a getter and a setter, and
 * the coordinates must be parsed before any numeric use.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 上课场地；经纬度为文本
 */
public class SelectPlaceData implements Serializable {
    public String store = "";
    public String store_id = "";
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    public boolean selected;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
