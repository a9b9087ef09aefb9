/*
 * Holds a coach's profile: identity, rating and pricing fields, texts, a video and photos. Every
 * field is a public string, or a string array for photo, that starts empty rather than null.
 * Values are written straight to the public fields, and only is_free_group also has a setter.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 教练资料（trainer_info 的 account）
 */
public class CoachAccountData implements Serializable {
    public String trainer_id = "";
    public String nick_name = "";
    public String head = "";
    public String level = "";
    public String rating = "";
    public String trainee = "";
    /**
     * Prices and flags such as is_free are kept as text, and any numeric or yes/no reading is left
     * to callers.
     */
    public String price = "";
    public String group_price = "";
    public String is_free = "";
    public String is_group = "";
    public String is_free_group = "";
    public String signature = "";
    public String about = "";
    public String video = "";
    public String video_cover = "";
    /**
     * Starts as an empty array, so getPhoto on a fresh instance can be iterated without a null
     * check.
     */
    public String[] photo = new String[0];

    public String getTrainer_id() {
        return trainer_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getRating() {
        return rating;
    }

    public String getTrainee() {
        return trainee;
    }

    public String getPrice() {
        return price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIs_group() {
        return is_group;
    }

    public String getIs_free_group() {
        return is_free_group;
    }

    public void setIs_free_group(String is_free_group) {
        this.is_free_group = is_free_group;
    }

    public String getSignature() {
        return signature;
    }

    public String getAbout() {
        return about;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String[] getPhoto() {
        return photo;
    }
}
