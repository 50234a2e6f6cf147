/*
 * Read-only activation code record; with no setters, a field absent from the parsed data stays 0
 * or null, so a missing status reads as 0, the same as an unused code.
 */
package com.brivofen.kuka.data.bean;

/**
 * 激活码记录. status: 0 未使用, 1 已使用, 2 已过期; activateTime stays null until the code is activated.
 */
public class ActivationFrontBean {
    private int status;
    private int timeLimit;
    private String goodsName;
    private String createTime;
    private String activateTime;
    private String activateEndTime;

    public int getStatus() {
        return status;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getActivateEndTime() {
        return activateEndTime;
    }
}
