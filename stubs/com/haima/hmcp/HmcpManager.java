// Stand-in for the cloud-game SDK's HmcpManager: play-bundle keys and the id of the current cloud session.
package com.haima.hmcp;

public final class HmcpManager {
    public static final String GAME_BID = "bid";
    public static final String CHANNEL_ID = "channelId";

    private static final HmcpManager INSTANCE = new HmcpManager();
    private String cloudId = "";

    private HmcpManager() {
    }

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    /** "" until HmcpVideoView.play(Bundle) opens a session. */
    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }
}
