/*
 * A titled piece of advice text from a body test analysis, with both fields stored as strings.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 体测分析的一条训练建议
 */
public class PhysicalAnalysisData implements Serializable {
    public String title = "";
    public String content = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
