/*
 * One article row, where type selects how the row is drawn. The other fields hold the date line,
 * two photo fields, the view count, title, tags and article id.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 知识文章；type "0" 为日期行，"1" 大图，"2" 小图加标题
 */
public class KnowledgeData implements Serializable {
    public String type = "";
    public String row_time = "";
    public String photo = "";
    public String photo_m = "";
    public String view_num = "";
    public String title = "";
    /**
     * Tags start as an empty array, so a fresh instance returns zero tags rather than null.
     */
    public String[] tag = new String[0];
    public String article_id = "";

    public String getType() {
        return type;
    }

    public String getRow_time() {
        return row_time;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto_m() {
        return photo_m;
    }

    public String getView_num() {
        return view_num;
    }

    public String getTitle() {
        return title;
    }

    public String[] getTag() {
        return tag;
    }

    public String getArticle_id() {
        return article_id;
    }
}
