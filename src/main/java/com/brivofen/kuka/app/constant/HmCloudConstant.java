package com.brivofen.kuka.app.constant;

/**
 * Cloud-game account settings; fill in the values issued for the app.
 */
public class HmCloudConstant {
    public static final String config = "YOUR_HMCP_CONFIG";
    /**
     * HmOpenGameBean type 1 marks an X86 game, which pairs with this id.
     */
    public static final String mBid_X86 = "YOUR_X86_BID";
    public static final String mBid_arm = "YOUR_ARM_BID";
    public static final String mChannelID = "YOUR_CHANNEL_ID";
    public static final int PRIORITY = 0;
    public static final String mExtraID = "YOUR_EXTRA_ID";
}
