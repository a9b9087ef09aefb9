/*
 * Pairs one PhysicalBaseData with a list of PhysicalAnalysisData, both created on construction so
 * the getters return non-null values until a setter stores null.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhysicalData implements Serializable {
    public PhysicalBaseData base = new PhysicalBaseData();
    public ArrayList<PhysicalAnalysisData> analysis = new ArrayList<>();

    public PhysicalBaseData getBase() {
        return base;
    }

    public void setBase(PhysicalBaseData base) {
        this.base = base;
    }

    public ArrayList<PhysicalAnalysisData> getAnalysis() {
        return analysis;
    }

    public void setAnalysis(ArrayList<PhysicalAnalysisData> analysis) {
        this.analysis = analysis;
    }
}
