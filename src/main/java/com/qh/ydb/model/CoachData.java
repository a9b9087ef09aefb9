/*
 * Bundles a CoachAccountData, two string arrays and a list of CoachCommentData; each field is
 * public and also has a getter and setter that pass the reference through unchanged.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CoachData implements Serializable {
    public CoachAccountData account = new CoachAccountData();
    /**
     * Both arrays start at length zero rather than null, so a fresh instance can be looped over
     * safely until a setter stores something else.
     */
    public String[] strong = new String[0];
    public String[] tag = new String[0];
    public ArrayList<CoachCommentData> comment = new ArrayList<>();

    public CoachAccountData getAccount() {
        return account;
    }

    public void setAccount(CoachAccountData account) {
        this.account = account;
    }

    public String[] getTag() {
        return tag;
    }

    public void setTag(String[] tag) {
        this.tag = tag;
    }

    public String[] getStrong() {
        return strong;
    }

    public void setStrong(String[] strong) {
        this.strong = strong;
    }

    public ArrayList<CoachCommentData> getComment() {
        return comment;
    }

    public void setComment(ArrayList<CoachCommentData> comment) {
        this.comment = comment;
    }
}
