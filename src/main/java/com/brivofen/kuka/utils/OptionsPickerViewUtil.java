/*
 * Shows profile choices as plain AlertDialog lists on the activity given to the constructor.
 * Tapping an item closes the list and hands the choice to the callback.
 */
package com.brivofen.kuka.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * List pickers for the profile: sex (男/女/保密) and age (1 to 100).
 */
public class OptionsPickerViewUtil {
    private final Activity mActivity;

    public OptionsPickerViewUtil(Activity activity) {
        this.mActivity = activity;
    }

    public void openSexSelect(SelectSexCallBack callBack) {
        // The callback receives the label itself, not its index.
        String[] items = {"男", "女", "保密"};
        new AlertDialog.Builder(mActivity)
                .setTitle("选择性别")
                .setItems(items, (dialog, which) -> callBack.selectSex(items[which]))
                .show();
    }

    public void openAgeSelect(SelectAgeCallBack callBack) {
        // Row index maps to age index+1: row 0 is "1" and row 99 is "100". The callback gets both
        // the text and the number.
        String[] items = new String[100];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("选择年龄")
                .setItems(items, (dialog, which) -> callBack.selectAge(items[which], which + 1))
                .show();
    }

    public interface SelectSexCallBack {
        void selectSex(String sexText);
    }

    public interface SelectAgeCallBack {
        void selectAge(String ageText, int ageParam);
    }
}
