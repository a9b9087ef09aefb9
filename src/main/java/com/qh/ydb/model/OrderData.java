/*
 * Holds sixteen public text fields for one order, each an empty string until a setter replaces it,
 * with a plain getter and setter per field and no logic between them. Counts, prices, amount,
 * state, time and refund are all strings, so comparisons are text comparisons and arithmetic needs
 * a parse first. The class implements Serializable, so instances can be written out with Java
 * serialization.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class OrderData implements Serializable {
    public String trainer_id = "";
    public String head = "";
    public String nick_name = "";
    public String type_icon = "";
    public String order_id = "";
    public String type = "";
    /**
     * course_num, course_used_num, course_in_plan and no_book_num are stored separately; the class
     * never derives one from another, so keeping them consistent is up to whoever fills them.
     */
    public String course_num = "";
    public String course_price = "";
    public String course_used_num = "";
    public String course_in_plan = "";
    public String no_book_num = "";
    /**
     * amount is independent of course_num and course_price; no product of the two is computed
     * here.
     */
    public String amount = "";
    public String state = "";
    /**
     * is_score is text, not a boolean, so checks against it compare string values.
     */
    public String is_score = "";
    /**
     * time is an unparsed string; any date handling happens outside this class.
     */
    public String time = "";
    public String refund = "";

    public String getTrainer_id() {
        return trainer_id;
    }

    public void setTrainer_id(String trainer_id) {
        this.trainer_id = trainer_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCourse_used_num() {
        return course_used_num;
    }

    public void setCourse_used_num(String course_used_num) {
        this.course_used_num = course_used_num;
    }

    public String getCourse_in_plan() {
        return course_in_plan;
    }

    public void setCourse_in_plan(String course_in_plan) {
        this.course_in_plan = course_in_plan;
    }

    public String getNo_book_num() {
        return no_book_num;
    }

    public void setNo_book_num(String no_book_num) {
        this.no_book_num = no_book_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getType_icon() {
        return type_icon;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIs_score() {
        return is_score;
    }

    public void setIs_score(String is_score) {
        this.is_score = is_score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
