/*
 * One custom face; file_path is joined after Utils.filePath_face to load and preview it, and name
 * has a setter but no getter.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 自定义表情：名称和相对路径
 */
public class FaceData implements Serializable {
    public String name = "";
    public String file_path = "";

    public void setName(String name) {
        this.name = name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
