// Stand-in for XPopup (com.lxj.xpopup, not served here): a popup that drops down from the top of the
// screen (the project attaches it to no particular view).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
        contentGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
