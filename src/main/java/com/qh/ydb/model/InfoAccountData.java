/*
 * Holds thirteen public text fields for one account, each empty by default and paired with a plain
 * getter and setter. Fields such as course_all and noread_coupon are kept as strings, so code that
 * compares or adds them must parse first, and the empty default will not parse. The class
 * implements Serializable, so it can travel inside InfoData when that is serialized.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class InfoAccountData implements Serializable {

    public String user_id = "";
    public String head = "";
    public String nick_name = "";
    public String sex = "";
    public String mobile = "";
    /**
     * The four course_ fields are independent strings; nothing in the class checks that they agree
     * with one another, so any relation between them comes from whoever sets them.
     */
    public String course_all = "";
    public String course_end = "";
    public String course_book_num = "";
    public String course_last = "";
    /**
     * order_wait_pay and the three noread_ fields are likewise plain text; a setter may store
     * null, after which the getter returns null instead of the empty default.
     */
    public String order_wait_pay = "";
    public String noread_physical_record = "";
    public String noread_free_lessons = "";
    public String noread_coupon = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCourse_book_num() {
        return course_book_num;
    }

    public void setCourse_book_num(String course_book_num) {
        this.course_book_num = course_book_num;
    }

    public String getCourse_last() {
        return course_last;
    }

    public void setCourse_last(String course_last) {
        this.course_last = course_last;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCourse_all() {
        return course_all;
    }

    public void setCourse_all(String course_all) {
        this.course_all = course_all;
    }

    public String getCourse_end() {
        return course_end;
    }

    public void setCourse_end(String course_end) {
        this.course_end = course_end;
    }

    public String getOrder_wait_pay() {
        return order_wait_pay;
    }

    public void setOrder_wait_pay(String order_wait_pay) {
        this.order_wait_pay = order_wait_pay;
    }

    public String getNoread_physical_record() {
        return noread_physical_record;
    }

    public void setNoread_physical_record(String noread_physical_record) {
        this.noread_physical_record = noread_physical_record;
    }

    public String getNoread_free_lessons() {
        return noread_free_lessons;
    }

    public void setNoread_free_lessons(String noread_free_lessons) {
        this.noread_free_lessons = noread_free_lessons;
    }

    public String getNoread_coupon() {
        return noread_coupon;
    }

    public void setNoread_coupon(String noread_coupon) {
        this.noread_coupon = noread_coupon;
    }
}
