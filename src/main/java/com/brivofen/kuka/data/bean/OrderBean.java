/*
 * Read-only order details, with money values kept as strings. status uses -1 for cancelled, so a
 * missing status reads as 0, the same as awaiting payment; payTime and endTime stay null when
 * absent.
 */
package com.brivofen.kuka.data.bean;

/**
 * 订单. status: -1 已取消, 0 等待付款, 1 已完成.
 */
public class OrderBean {
    private String productName;
    private String specs;
    private String orderAmount;
    private String payAmount;
    private String orderType;
    private int status;
    private String payTime;
    private String endTime;

    public String getProductName() {
        return productName;
    }

    public String getSpecs() {
        return specs;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getStatus() {
        return status;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
