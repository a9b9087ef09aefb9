/*
 * One comment row as read by CommentListAdapter, with every value stored as text.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 学员对教练的评价；score 为星数
 */
public class CoachCommentData implements Serializable {
    public String head = "";
    public String nick_name = "";
    public String time = "";
    /**
     * CommentListAdapter parses this with Integer.parseInt, so it must hold an integer string.
     */
    public String score = "";
    public String content = "";
    /**
     * Empty by default, and CommentListAdapter shows only the first entry.
     */
    public String[] imgs = new String[0];

    public String getHead() {
        return head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String[] getImgs() {
        return imgs;
    }
}
