/*
 * Queue status text and position; index reads as 0 when the data omits it.
 */
package com.brivofen.kuka.data.bean;

/**
 * 排队中的状态数据.
 */
public class HmWaitBean {
    private String message;
    private int index;

    public String getMessage() {
        return message;
    }

    public int getIndex() {
        return index;
    }
}
