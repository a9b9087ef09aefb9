/*
 * Describes one package as eight public text fields with a plain getter and setter for each.
 * Amounts, counts and prices are held as strings, so callers parse them before doing arithmetic;
 * the class implements Serializable so instances can travel inside serializable holders such as
 * HomeCourseListData.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class HomeCoursePackageData implements Serializable {
    public String packages_id = "";
    public String packages_name = "";
    /**
     * Empty-string defaults here are not numbers, so parsing a field that no setter has filled
     * will fail.
     */
    public String packages_amount = "";
    public String packages_course_num = "";
    public String packages_course_price = "";
    /**
     * The only field without an initializer, so it is null, not empty, until setPackage_type_id is
     * called; string methods on it need a null check.
     */
    public String package_type_id;
    public String packages_about = "";
    public String packages_course_photo = "";

    public String getPackages_id() {
        return packages_id;
    }

    public void setPackages_id(String packages_id) {
        this.packages_id = packages_id;
    }

    public String getPackages_name() {
        return packages_name;
    }

    public void setPackages_name(String packages_name) {
        this.packages_name = packages_name;
    }

    public String getPackages_amount() {
        return packages_amount;
    }

    public void setPackages_amount(String packages_amount) {
        this.packages_amount = packages_amount;
    }

    public String getPackages_about() {
        return packages_about;
    }

    public void setPackages_about(String packages_about) {
        this.packages_about = packages_about;
    }

    public String getPackages_course_num() {
        return packages_course_num;
    }

    public void setPackages_course_num(String packages_course_num) {
        this.packages_course_num = packages_course_num;
    }

    public String getPackages_course_price() {
        return packages_course_price;
    }

    public void setPackages_course_price(String packages_course_price) {
        this.packages_course_price = packages_course_price;
    }

    public String getPackage_type_id() {
        return package_type_id;
    }

    public void setPackage_type_id(String package_type_id) {
        this.package_type_id = package_type_id;
    }

    public String getPackages_course_photo() {
        return packages_course_photo;
    }

    public void setPackages_course_photo(String packages_course_photo) {
        this.packages_course_photo = packages_course_photo;
    }
}
