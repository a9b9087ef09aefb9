/*
 * One past lesson record with its date, time, type name, record text and name, all strings that
 * start empty and have only getters.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 上课记录
 */
public class CourseRecordData implements Serializable {
    public String date = "";
    public String time = "";
    public String trainer_type_name = "";
    public String train_record = "";
    public String train_name = "";

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTrainer_type_name() {
        return trainer_type_name;
    }

    public String getTrain_record() {
        return train_record;
    }

    public String getTrain_name() {
        return train_name;
    }
}
