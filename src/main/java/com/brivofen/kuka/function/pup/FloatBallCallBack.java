/*
 * Implementers must supply both methods, since the interface declares no defaults.
 */
package com.brivofen.kuka.function.pup;

/**
 * FloatBallPopup 的开启/关闭回调
 */
public interface FloatBallCallBack {
    void closeClickListener();

    void openClickListener();
}
