/*
 * Pairs two public text fields, both empty by default, each with a plain getter and setter; the
 * class can be passed through Java serialization.
 */
package com.qh.ydb.model;

import java.io.Serializable;

public class DirData implements Serializable {
    public String dir_name = "";//String	目录名
    public String pic = "";//String	目录图片

    public String getDir_name() {
        return dir_name;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
