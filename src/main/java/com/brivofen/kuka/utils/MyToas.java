/*
 * Shows a centered custom toast with text and an optional icon, inflated against the shared
 * context from ContextUtils; the short helpers all call show with duration 0, which is
 * Toast.LENGTH_SHORT.
 */
package com.brivofen.kuka.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.kuka.R;

public class MyToas {
    public static void show(String content, int mode, int duration) {
        try {
            View view = LayoutInflater.from(ContextUtils.getSharedContext()).inflate(R.layout.toast_layout, null);
            TextView textView = view.findViewById(R.id.text_context);
            textView.setText(content);
            ImageView imageView = view.findViewById(R.id.to_icon);
            // Mode 1 shows the success icon, 2 and 3 both show the error icon, and any other mode,
            // such as 0 from showShort, hides the icon.
            if (mode == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.iv_to_success);
            } else if (mode == 2) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.iv_err);
            } else if (mode == 3) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.iv_err);
            }else {
                imageView.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.iv_err);
            }
            Toast toast = new Toast(ContextUtils.getSharedContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Passed through as given, so callers use Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG
            // (1).
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showShort(String msg) {
        show(msg, 0, 0);
    }

    /**
     * 短时间成功提示
     *
     */
    public static void showShortSuccess(String msg) {
        show(msg, 1, 0);
    }

    /**
     * 短时间错误提示
     *
     */
    public static void showShortError(String msg) {
        show(msg, 2, 0);
    }

    /**
     * 短时间通知提示
     *
     */
    public static void showShortInfo(String msg) {
        show(msg, 3, 0);
    }
}
