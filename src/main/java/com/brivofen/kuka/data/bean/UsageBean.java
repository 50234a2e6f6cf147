/*
 * One usage record whose login time, logout time and duration are all strings kept as sent; any of
 * them is null when absent.
 */
package com.brivofen.kuka.data.bean;

/**
 * 使用记录.
 */
public class UsageBean {
    private String loginTime;
    private String logoutTime;
    private String duration;

    public String getLoginTime() {
        return loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public String getDuration() {
        return duration;
    }
}
