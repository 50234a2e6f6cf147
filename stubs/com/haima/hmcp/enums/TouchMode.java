// Stand-in for the cloud-game SDK's TouchMode: how touches reach the cloud game.
package com.haima.hmcp.enums;

public enum TouchMode {
    TOUCH_MODE_NONE, TOUCH_MODE_MOUSE, TOUCH_MODE_SCREEN
}
