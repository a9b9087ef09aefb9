/*
 * A trial coach offer with a display flag, the coach's identity fields, one photo string, and
 * separate single and group states. All fields are strings that start empty and are read through
 * getters.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 免费体验教练；is_show 为 "1" 时弹出
 */
public class FreeTrainerData implements Serializable {
    public String is_show = "";
    public String trainer_id = "";
    public String nick_name = "";
    public String head = "";
    /**
     * Unlike CoachAccountData.photo, this is a single string and not an array.
     */
    public String photo = "";
    public String level = "";
    public String single_state = "";
    public String group_state = "";

    public String getIs_show() {
        return is_show;
    }

    public String getTrainer_id() {
        return trainer_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead() {
        return head;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLevel() {
        return level;
    }

    public String getSingle_state() {
        return single_state;
    }

    public String getGroup_state() {
        return group_state;
    }
}
