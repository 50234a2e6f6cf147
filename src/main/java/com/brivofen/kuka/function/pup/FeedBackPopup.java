/*
 * Collects feedback as a type chosen in a radio group plus free text, and reports both to a
 * listener on submit. The radio listener keeps choseIndex in step with the checked button. Submit
 * rejects empty text with an error toast and leaves the popup open; otherwise it notifies and
 * dismisses.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.MyToas;

public class FeedBackPopup extends CenterPopupView {
    public FeedBackPopup(@NonNull Context context, OnCenterClickListener onCenterClickListener) {
        super(context);
        this.onCenterClickListener = onCenterClickListener;
    }

    /**
     * It is 1 when bt1 is checked and 2 for any other id, including -1, which RadioGroup reports
     * when the check is cleared.
     */
    int choseIndex;
    private EditText edInput;
    RadioGroup radioGroup;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_feedback;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        edInput = findViewById(R.id.ed_input);


        radioGroup = findViewById(R.id.radioGroup);
        // Fires only on changes, so the initial value comes from the assignment below.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.bt1) {

                choseIndex = 1;
            } else {
                choseIndex = 2;
            }
            ViewClickHookAop.trackRadioGroup(group, checkedId);
        });

        // Set without reading the group's current check, so the default assumes bt1 is the
        // starting choice; each initPopupContent call resets it.
        choseIndex = 1;
        this.findViewById(R.id.lb_exit).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.findViewById(R.id.lb_ok).setOnClickListener(view -> {

            String content = edInput.getText().toString();
            // Only "" is rejected; whitespace-only text passes. Tracking runs before the early
            // return so the tap is still recorded.
            if (content.isEmpty()) {
                MyToas.showShortError("请输入反馈内容");
                ViewClickHookAop.trackViewOnClick(view);
                return;
            }
            // With a null listener submitting only dismisses.
            if (onCenterClickListener != null) {
                onCenterClickListener.onCenterView(choseIndex, content);
            }
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    private OnCenterClickListener onCenterClickListener;

    public interface OnCenterClickListener {
        void onCenterView(int typeIndex, String content);
    }


}
