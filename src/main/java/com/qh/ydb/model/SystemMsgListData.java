/*
 * Holds one system message: its text, its time, and two comma-separated strings of link keys and
 * links. Every field is a public string that starts empty, so an object that was never filled
 * reads back as empty strings.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 系统消息；link_key 与 link 为逗号分隔、一一对应
 */
public class SystemMsgListData implements Serializable {
    public String content = "";
    public String link_key = "";
    public String link = "";
    public String time = "";

    public String getContent() {
        return content;
    }

    public String getLink_key() {
        return link_key;
    }

    public String getLink() {
        return link;
    }

    public String getTime() {
        return time;
    }
}
