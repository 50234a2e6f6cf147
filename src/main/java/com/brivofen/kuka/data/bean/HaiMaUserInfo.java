package com.brivofen.kuka.data.bean;

/**
 * Sent to the cloud player as the JSON protoData; playTime is in seconds.
 */
public class HaiMaUserInfo {
    private String userID;
    private String channelCode;
    private long playTime;

    /**
     * There are no getters; the fields are read only by serialization. playTime is in seconds, so
     * 90 minutes is 5400.
     */
    public HaiMaUserInfo(String userID, String channelCode, long playTime) {
        this.userID = userID;
        this.channelCode = channelCode;
        this.playTime = playTime;
    }
}
