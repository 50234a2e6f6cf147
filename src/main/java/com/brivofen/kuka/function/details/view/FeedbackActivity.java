/*
 * Hosts FeedbackFragment as the whole content view. The transaction runs only on first creation,
 * because after recreation the fragment manager restores the fragment itself.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 意见反馈页：显示 FeedbackFragment
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FeedbackFragment()).commit();
        }
    }
}
