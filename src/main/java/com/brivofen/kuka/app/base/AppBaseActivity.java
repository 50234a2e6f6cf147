/*
 * Adds each screen to ActivityCollector after the base onCreate and removes it before the base
 * onDestroy, so the shared list holds only screens not yet destroyed and finishAll reaches every
 * open one.
 */
package com.brivofen.kuka.app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of the app's screens: registers each live screen with ActivityCollector.
 */
public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
