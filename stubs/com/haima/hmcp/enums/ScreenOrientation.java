// Stand-in for the cloud-game SDK's ScreenOrientation: the orientation put into the play bundle.
package com.haima.hmcp.enums;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
