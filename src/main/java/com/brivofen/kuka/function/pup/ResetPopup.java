/*
 * Shows a confirmation popup in which the close and exit controls only dismiss. OK dismisses and
 * then runs the caller's callback.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class ResetPopup extends CenterPopupView {

    /**
     * When null, OK only dismisses.
     */
    private ResetPopupCallBack callBack;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_reset;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.findViewById(R.id.lb_exit).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.findViewById(R.id.lb_ok).setOnClickListener(view -> {
            // Dismissing first means the popup is already closing when the callback runs.
            dismiss();
            if (callBack != null) {
                callBack.call();
            }
            ViewClickHookAop.trackViewOnClick(view);
        });
    }


    public interface ResetPopupCallBack {
        void call();
    }


    /**
     * The callback may be null; see the field comment.
     */
    public ResetPopup(@NonNull Context context, ResetPopupCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }
}
