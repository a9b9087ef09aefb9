/*
 * One place found by search, with id, name, coordinates, distance, city and address. Unlike most
 * models here, every field has both a getter and a setter, so an instance can be filled field by
 * field as well as through the public fields.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 搜索到的地点；distance 为整米数文本
 */
public class SearchBuildMarkData implements Serializable {
    public String id = "";
    public String name = "";
    public String longitude = "";
    public String latitude = "";
    /**
     * Kept as text, so a caller that needs metres parses it, and an empty value fails such
     * parsing.
     */
    public String distance = "";
    public String city = "";
    public String address = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
