/*
 * Holds six text fields and a list of HomeCoursePackageData, each with a plain getter and setter.
 * It does not implement Serializable, so it cannot go through Java serialization on its own, and
 * its list is the only field with no starting value.
 */
package com.qh.ydb.model;

import java.util.ArrayList;

public class HomeCourseDetailPackageData {
    public String packages_group_id = "";
    public String packages_group_name = "";
    public String trainer_type_id = "";
    public String packages_group_photo = "";
    /**
     * The value is stored as text, so arithmetic needs a parse first, and the empty default will
     * not parse as a number.
     */
    public String packages_group_book_num = "";
    public String packages_group_content = "";
    /**
     * With no initializer this stays null until setPackages runs, so code that loops over
     * getPackages must check for null first.
     */
    public ArrayList<HomeCoursePackageData> packages;

    public ArrayList<HomeCoursePackageData> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<HomeCoursePackageData> packages) {
        this.packages = packages;
    }

    public String getPackages_group_book_num() {
        return packages_group_book_num;
    }

    public void setPackages_group_book_num(String packages_group_book_num) {
        this.packages_group_book_num = packages_group_book_num;
    }

    public String getPackages_group_content() {
        return packages_group_content;
    }

    public void setPackages_group_content(String packages_group_content) {
        this.packages_group_content = packages_group_content;
    }

    public String getPackages_group_id() {
        return packages_group_id;
    }

    public void setPackages_group_id(String packages_group_id) {
        this.packages_group_id = packages_group_id;
    }

    public String getPackages_group_name() {
        return packages_group_name;
    }

    public void setPackages_group_name(String packages_group_name) {
        this.packages_group_name = packages_group_name;
    }

    public String getPackages_group_photo() {
        return packages_group_photo;
    }

    public void setPackages_group_photo(String packages_group_photo) {
        this.packages_group_photo = packages_group_photo;
    }

    public String getTrainer_type_id() {
        return trainer_type_id;
    }

    public void setTrainer_type_id(String trainer_type_id) {
        this.trainer_type_id = trainer_type_id;
    }
}
