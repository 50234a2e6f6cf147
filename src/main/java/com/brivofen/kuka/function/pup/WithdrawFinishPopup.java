/*
 * Shows a centered completion popup with a close control and an OK button that runs the caller's
 * callback.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class WithdrawFinishPopup extends CenterPopupView {

    private final WithdrawFinishCallBack callBack;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_withdraw_finish;
    }

    public WithdrawFinishPopup(@NonNull Context context, WithdrawFinishCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        // Dismiss happens only inside the null check, so with a null callback OK leaves the popup
        // open.
        this.findViewById(R.id.lb_ok).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.call();
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    /**
     * Invoked once per OK tap, before the popup dismisses.
     */
    public interface WithdrawFinishCallBack {
        void call();
    }
}
