/*
 * Holds the title, content and icon of the newest system message. All three are public strings
 * that start empty, and each has a plain getter.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 最新一条系统消息
 */
public class SystemMsgLastData implements Serializable {
    public String title = "";
    public String content = "";
    public String icon = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
