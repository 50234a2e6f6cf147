// Stand-in for the cloud-game SDK's VirtualOperateType: which virtual gamepad is shown.
package com.haima.hmcp.widgets.beans;

public enum VirtualOperateType {
    NONE, VIRTUAL_STICK_XBOX
}
