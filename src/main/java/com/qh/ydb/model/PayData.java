/*
 * Payment details for an order: order id, info text and amount, with the amount kept as a string.
 */
package com.qh.ydb.model;

import java.io.Serializable;

/**
 * 支付信息
 */
public class PayData implements Serializable {
    public String order_id = "";
    public String info = "";
    public String amount = "";

    public String getOrder_id() {
        return order_id;
    }

    public String getInfo() {
        return info;
    }

    public String getAmount() {
        return amount;
    }
}
