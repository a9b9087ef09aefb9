/*
 * Gathers one record's public fields: twelve text values, a tag array and a list of
 * HomeStudentData, each with a plain getter and setter. Every field starts non-null, as an empty
 * string, an empty array or an empty list, so a fresh instance can be read without null checks.
 * Setters store the given reference without copying it.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeData implements Serializable {
    public String trainer_id = "";
    public String photo = "";
    /**
     * Kept as text like the other numeric-looking fields, so a caller must parse it before use,
     * and the empty default does not parse.
     */
    public String photo_scale = "";
    public String head = "";
    public String signature = "";
    public String name = "";
    public String price = "";
    public String about = "";
    public String type_id = "";
    public String score = "";
    /**
     * A string rather than a boolean, so tests on it compare text values, not true and false.
     */
    public String is_free = "";
    public String student_num = "";
    public String[] tag = new String[0];
    /**
     * student_num is stored separately from this list and nothing here keeps the two in step, so
     * the list may hold a different number of entries than that field states.
     */
    public ArrayList<HomeStudentData> student = new ArrayList<HomeStudentData>();

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getTrainer_id() {
        return trainer_id;
    }

    public void setTrainer_id(String trainer_id) {
        this.trainer_id = trainer_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto_scale() {
        return photo_scale;
    }

    public void setPhoto_scale(String photo_scale) {
        this.photo_scale = photo_scale;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }

    public String[] getTag() {
        return tag;
    }

    public void setTag(String[] tag) {
        this.tag = tag;
    }

    public ArrayList<HomeStudentData> getStudent() {
        return student;
    }

    public void setStudent(ArrayList<HomeStudentData> student) {
        this.student = student;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
