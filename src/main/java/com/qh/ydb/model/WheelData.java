/*
 * Forms a tree of regions in which each node has an id, a name and a child list.
 */
package com.qh.ydb.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地区：省及其下的城市
 */
public class WheelData implements Serializable {
    public String id = "";
    public String name = "";
    /**
     * Starts as an empty list, so a node without children has an empty `sub`, not a null one.
     */
    public ArrayList<WheelData> sub = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<WheelData> getSub() {
        return sub;
    }
}
