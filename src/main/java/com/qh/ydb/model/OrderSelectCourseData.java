/*
 * Holds six public text fields, each empty by default with a plain getter and setter, and
 * implements Serializable so instances can be passed through Java serialization.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class OrderSelectCourseData implements Serializable {
    public String order_id = "";
    public String trainer_id = "";
    public String trainer_type_name = "";
    /**
     * course_num, course_book_num and can_book_num are separate strings; nothing here derives
     * can_book_num from the other two, so the caller must parse and compare them itself.
     */
    public String course_num = "";
    public String course_book_num = "";
    public String can_book_num = "";

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTrainer_id() {
        return trainer_id;
    }

    public void setTrainer_id(String trainer_id) {
        this.trainer_id = trainer_id;
    }

    public String getTrainer_type_name() {
        return trainer_type_name;
    }

    public void setTrainer_type_name(String trainer_type_name) {
        this.trainer_type_name = trainer_type_name;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    public String getCourse_book_num() {
        return course_book_num;
    }

    public void setCourse_book_num(String course_book_num) {
        this.course_book_num = course_book_num;
    }

    public String getCan_book_num() {
        return can_book_num;
    }

    public void setCan_book_num(String can_book_num) {
        this.can_book_num = can_book_num;
    }
}
