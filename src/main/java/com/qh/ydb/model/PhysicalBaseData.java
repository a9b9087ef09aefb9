/*
 * Holds twelve public text fields, each empty by default with a plain getter and setter per field.
 * The f1_ and f3_ prefixes group fields by name only; the class treats every field the same, as a
 * string, so any calculation needs a parse first and the empty default will not parse. Instances
 * sit inside PhysicalData as its base field and are serialized with it.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class PhysicalBaseData implements Serializable {

    public String user_id = "";
    public String user_sex = "";
    public String user_name = "";
    /**
     * score is not computed from the other fields here; it is stored exactly as set.
     */
    public String score = "";
    /**
     * The three f1_ values are plain text with no unit or range check, so any value the setter
     * receives is kept.
     */
    public String f1_age = "";
    public String f1_height = "";
    public String f1_weight = "";
    /**
     * The same holds for the five f3_ values; a setter may also store null, and the getter then
     * returns null rather than the empty default.
     */
    public String f3_bust = "";
    public String f3_waistline = "";
    public String f3_hips = "";
    public String f3_arm = "";
    public String f3_leg = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getF1_age() {
        return f1_age;
    }

    public void setF1_age(String f1_age) {
        this.f1_age = f1_age;
    }

    public String getF1_height() {
        return f1_height;
    }

    public void setF1_height(String f1_height) {
        this.f1_height = f1_height;
    }

    public String getF1_weight() {
        return f1_weight;
    }

    public void setF1_weight(String f1_weight) {
        this.f1_weight = f1_weight;
    }

    public String getF3_bust() {
        return f3_bust;
    }

    public void setF3_bust(String f3_bust) {
        this.f3_bust = f3_bust;
    }

    public String getF3_waistline() {
        return f3_waistline;
    }

    public void setF3_waistline(String f3_waistline) {
        this.f3_waistline = f3_waistline;
    }

    public String getF3_hips() {
        return f3_hips;
    }

    public void setF3_hips(String f3_hips) {
        this.f3_hips = f3_hips;
    }

    public String getF3_arm() {
        return f3_arm;
    }

    public void setF3_arm(String f3_arm) {
        this.f3_arm = f3_arm;
    }

    public String getF3_leg() {
        return f3_leg;
    }

    public void setF3_leg(String f3_leg) {
        this.f3_leg = f3_leg;
    }
}
