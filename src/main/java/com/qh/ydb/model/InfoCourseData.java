/*
 * Holds twelve public text fields and a list of InfoCourseListData, each empty by default. The
 * list is reachable through two accessor pairs, getBook with setBook and getList with setList,
 * which touch the same field, so a value set through either pair is seen through both. It is
 * Serializable and is the element type of the list held by InfoData.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoCourseData implements Serializable {
    public String order_id = "";
    public String mobile = "";
    public String trainer_id = "";
    public String nick_name = "";
    public String head = "";
    public String sex = "";
    public String is_plan = "";
    public String trainer_type_name = "";
    /**
     * course_num, course_used_num and no_book_num are separate strings; the class does no
     * arithmetic between them, so they must be parsed and checked by the caller.
     */
    public String course_num = "";
    public String course_used_num = "";
    public String no_book_num = "";
    /**
     * Starts empty, so both getBook and getList return a usable list on a fresh instance.
     */
    public ArrayList<InfoCourseListData> book = new ArrayList<>();
    public String state = "";

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCourse_used_num() {
        return course_used_num;
    }

    public void setCourse_used_num(String course_used_num) {
        this.course_used_num = course_used_num;
    }

    public String getTrainer_type_name() {
        return trainer_type_name;
    }

    public void setTrainer_type_name(String trainer_type_name) {
        this.trainer_type_name = trainer_type_name;
    }

    public ArrayList<InfoCourseListData> getBook() {
        return book;
    }

    public void setBook(ArrayList<InfoCourseListData> book) {
        this.book = book;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getNo_book_num() {
        return no_book_num;
    }

    public void setNo_book_num(String no_book_num) {
        this.no_book_num = no_book_num;
    }

    public String getTrainer_id() {
        return trainer_id;
    }

    public void setTrainer_id(String trainer_id) {
        this.trainer_id = trainer_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIs_plan() {
        return is_plan;
    }

    public void setIs_plan(String is_plan) {
        this.is_plan = is_plan;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    /**
     * Alias of getBook: it returns the book field itself, not a copy, so changes made through it
     * show up for getBook callers too.
     */
    public ArrayList<InfoCourseListData> getList() {
        return book;
    }

    /**
     * Replaces the same book field as setBook; whichever of the two setters runs last decides the
     * stored list.
     */
    public void setList(ArrayList<InfoCourseListData> book) {
        this.book = book;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
