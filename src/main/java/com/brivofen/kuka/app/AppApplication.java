/*
 * Registers the application object as the global Context for ContextUtils and mvvmhabit's Utils
 * when the process starts, before any activity is created.
 */
package com.brivofen.kuka.app;

import android.app.Application;

import com.brivofen.kuka.utils.ContextUtils;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 应用入口：为 ContextUtils / SpUtil / ToastUtils 提供全局 Context
 */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
        Utils.init(this);
    }
}
