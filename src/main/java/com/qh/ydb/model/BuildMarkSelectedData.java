/*
 * Holds six text fields, each starting as an empty string and read or replaced only through its
 * own getter and setter pair, with no logic between them. Because the fields are private and none
 * is transient, Java serialization writes all six together and restores them as they were.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class BuildMarkSelectedData implements Serializable {
    private String lbstag_bdnum = "";
    private String lbstag_name = "";
    private String lbstag_longitude = "";
    /**
     * Coordinates are kept as text, so any caller that needs numbers must parse them, and the
     * empty default is not a parseable number.
     */
    private String lbstag_latitude = "";
    private String lbstag_city = "";
    private String address = "";

    public String getLbstag_bdnum() {
        return lbstag_bdnum;
    }

    public void setLbstag_bdnum(String lbstag_bdnum) {
        this.lbstag_bdnum = lbstag_bdnum;
    }

    public String getLbstag_name() {
        return lbstag_name;
    }

    public void setLbstag_name(String lbstag_name) {
        this.lbstag_name = lbstag_name;
    }

    public String getLbstag_longitude() {
        return lbstag_longitude;
    }

    public void setLbstag_longitude(String lbstag_longitude) {
        this.lbstag_longitude = lbstag_longitude;
    }

    public String getLbstag_latitude() {
        return lbstag_latitude;
    }

    public void setLbstag_latitude(String lbstag_latitude) {
        this.lbstag_latitude = lbstag_latitude;
    }

    public String getLbstag_city() {
        return lbstag_city;
    }

    public void setLbstag_city(String lbstag_city) {
        this.lbstag_city = lbstag_city;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
