/*
 * One coach category with id, name, two icon paths and description text, each a string that starts
 * empty and is read through its getter.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 首页教练类别；icon 为选中图标，icon_g 为灰色图标
 */
public class HomeTypeData implements Serializable {
    public String type_id = "";
    public String name = "";
    public String icon = "";
    public String icon_g = "";
    public String about = "";

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_g() {
        return icon_g;
    }

    public String getAbout() {
        return about;
    }
}
