// Stand-in for XPopup (com.lxj.xpopup, not served here): a popup whose layout sits in the middle of
// the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
        contentGravity = Gravity.CENTER;
    }
}
