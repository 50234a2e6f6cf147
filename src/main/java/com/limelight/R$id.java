/*
 * Holds integer view id constants for the com.limelight package, one per named view; each is a
 * compile-time constant, so it can be used in switch labels and is inlined by callers.
 */
package com.limelight;

public final class R$id {
    public static final int addPcButton = 2131296360;
    public static final int appFragmentContainer = 2131296376;
    public static final int appListText = 2131296377;
    public static final int backgroundTouchView = 2131296409;
    public static final int configure_virtual_controller_frameLayout = 2131296509;
    public static final int fragmentView = 2131296652;
    public static final int grid_image = 2131296722;
    public static final int grid_image_layout = 2131296723;
    public static final int grid_overlay = 2131296724;
    public static final int grid_spinner = 2131296725;
    public static final int grid_text = 2131296726;
    public static final int helpButton = 2131296734;
    public static final int hostTextView = 2131296755;
    public static final int iv_back = 2131296824;
    public static final int manuallyAddPc = 2131297064;
    public static final int manuallyAddPcText = 2131297065;
    public static final int no_pc_found_layout = 2131297342;
    public static final int notificationOverlay = 2131297346;
    public static final int pcFragmentContainer = 2131297378;
    public static final int pcs_loading = 2131297379;
    public static final int performanceOverlay = 2131297382;
    public static final int rl_top = 2131297513;
    public static final int settingsButton = 2131297558;
    public static final int stream_settings = 2131297621;
    public static final int surfaceView = 2131297633;

    /**
     * The private constructor stops instances from being made outside the class, and final blocks
     * subclassing, so only the static fields are used.
     */
    private R$id() {
    }
}
