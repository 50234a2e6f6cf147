/*
 * A no-argument callback for a click on the floating ball.
 */
package com.brivofen.kuka.function.widget;

/**
 * 悬浮球点击回调
 */
public interface OnFloatBallClickListener {
    void onFloatBallClick();
}
