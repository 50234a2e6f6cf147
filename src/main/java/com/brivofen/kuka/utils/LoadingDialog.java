/*
 * A loading dialog using the loading_dialog theme and layout; its content is set in onCreate,
 * which runs on first show, and touches outside it do not cancel it.
 */
package com.brivofen.kuka.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brivofen.kuka.R;

public class LoadingDialog extends Dialog {
    private TextView tvLoadText;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
        tvLoadText = findViewById(R.id.tip_Text);
    }
}
