/*
 * One message-center entry; readFlag is the only field code can change after parsing, e.g.
 * setReadFlag(1) marks the message read.
 */
package com.brivofen.kuka.data.bean;

/**
 * 消息中心的一条消息. type: 0 公告, 1 活动, 2 动态, 3 交易; readFlag 1 means read.
 */
public class AnnouncementSendModel {
    private int type;
    private String sendTime;
    private String title;
    private int readFlag;

    public int getType() {
        return type;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
