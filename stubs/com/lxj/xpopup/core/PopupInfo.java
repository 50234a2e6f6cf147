// Stand-in for XPopup (com.lxj.xpopup, not served here): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
}
