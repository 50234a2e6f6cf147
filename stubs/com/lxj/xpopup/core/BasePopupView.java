// Stand-in for XPopup (com.lxj.xpopup, not served here): a popup view. show() inflates
// getImplLayoutId() into it the first time (then calls initPopupContent() once) and lays it over the
// content (android.R.id.content) of the Activity its context is; dismiss() takes it away. A touch
// outside the popup's content or the back key dismisses it when the options allow; either way
// they do not reach the screen below.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Where the impl layout sits in the full-screen popup. */
    int contentGravity = Gravity.CENTER;
    private boolean inflated;
    private boolean isShow;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's layout; 0 when the popup builds its content in initPopupContent. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void initPopupContent() {
    }

    public BasePopupView show() {
        if (isShow) {
            return this;
        }
        if (!inflated) {
            inflated = true;
            if (getImplLayoutId() != 0) {
                View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                ((LayoutParams) impl.getLayoutParams()).gravity = contentGravity;
                addView(impl);
            }
            initPopupContent();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        Activity activity = activity(getContext());
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        isShow = true;
        return this;
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        // Takes the view away at once, unlike XPopup, whose dismiss() first plays the exit
        // animation and removes the popup after it.
        isShow = false;
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside && !onContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean onContent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                    && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                return true;
            }
        }
        return false;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
