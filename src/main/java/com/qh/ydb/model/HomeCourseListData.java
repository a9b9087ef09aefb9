/*
 * Describes a group of packages with five text fields, a list of HomeCoursePackageData and a boxed
 * flag, all public with plain getters and setters. Unlike HomeCourseDetailPackageData it
 * implements Serializable and starts its list empty, so a new instance can be looped over and
 * serialized without further setup.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeCourseListData implements Serializable {
    public String packages_group_id = "";
    public String packages_group_name = "";
    public String trainer_type_id = "";
    public String packages_group_photo = "";
    public String packages_group_about = "";
    /**
     * The setter stores the given list itself, so later changes to that list by the caller show up
     * here.
     */
    public ArrayList<HomeCoursePackageData> packages = new ArrayList<>();
    /**
     * Boxed Boolean defaulting to false; setIsTopSection accepts null, and unboxing a null from
     * getIsTopSection into a boolean throws NullPointerException.
     */
    public Boolean isTopSection = false;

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

    public String getTrainer_type_id() {
        return trainer_type_id;
    }

    public void setTrainer_type_id(String trainer_type_id) {
        this.trainer_type_id = trainer_type_id;
    }

    public String getPackages_group_photo() {
        return packages_group_photo;
    }

    public void setPackages_group_photo(String packages_group_photo) {
        this.packages_group_photo = packages_group_photo;
    }

    public String getPackages_group_about() {
        return packages_group_about;
    }

    public void setPackages_group_about(String packages_group_about) {
        this.packages_group_about = packages_group_about;
    }

    public ArrayList<HomeCoursePackageData> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<HomeCoursePackageData> packages) {
        this.packages = packages;
    }

    public Boolean getIsTopSection() {
        return isTopSection;
    }

    public void setIsTopSection(Boolean isTopSection) {
        this.isTopSection = isTopSection;
    }
}
