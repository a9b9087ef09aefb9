/*
 * Joins one InfoAccountData with a list of InfoCourseData, both created on construction; the
 * fields are package-private, and getCourse and setCourse read and write list.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoData implements Serializable {
    InfoAccountData account = new InfoAccountData();
    ArrayList<InfoCourseData> list = new ArrayList<>();

    public InfoAccountData getAccount() {
        return account;
    }

    public void setAccount(InfoAccountData account) {
        this.account = account;
    }

    public ArrayList<InfoCourseData> getCourse() {
        return list;
    }

    public void setCourse(ArrayList<InfoCourseData> list) {
        this.list = list;
    }
}
