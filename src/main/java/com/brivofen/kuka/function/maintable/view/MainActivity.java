/*
 * Entry screen that hosts MineFragment as the whole content view and registers itself with
 * ActivityCollector for its lifetime, so finishAll can close it. The fragment is added only on
 * first creation, because recreation restores it.
 */
package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.app.base.ActivityCollector;

/**
 * 启动页：显示"我的"
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MineFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
