/*
 * Read-only launch parameters for one cloud game session. type 1 marks an X86 game, and
 * remainingDuration counts seconds, e.g. 5400 is 90 minutes; portrait defaults to false, and
 * ctoken is read through the lower-case getctoken.
 */
package com.brivofen.kuka.data.bean;

/**
 * 启动云游戏的参数. type 1 is an X86 game; remainingDuration is in seconds.
 */
public class HmOpenGameBean {
    private int type;
    private String gamePackageName;
    private long remainingDuration;
    private boolean portrait;
    private String appChannel;
    private String userID;
    private String channelCode;
    private String ctoken;

    public int getType() {
        return type;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public long getRemainingDuration() {
        return remainingDuration;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getUserID() {
        return userID;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getctoken() {
        return ctoken;
    }
}
