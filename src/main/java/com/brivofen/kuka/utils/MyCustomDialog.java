package com.brivofen.kuka.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class MyCustomDialog {
    /**
     * A dialog that only its "确定" button closes; the button hands the dialog to the callback.
     */
    public static void showAlertDialog(Activity activity, String title, String msg, ClickInDialog1 click) {
        // Not cancelable, so back and outside taps do nothing. The only way out runs the callback.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The callback receives a dialog that is already dismissed.
                    dialog.dismiss();
                    click.onClickPositive(dialog);
                })
                .show();
    }

    public interface ClickInDialog1 {
        void onClickPositive(DialogInterface dialog);
    }
}
