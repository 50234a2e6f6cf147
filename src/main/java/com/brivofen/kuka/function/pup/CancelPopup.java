/*
 * Shows a confirmation popup where the close and exit controls only dismiss, while OK hands
 * control to the caller's callback. OK does not dismiss by itself, so the callback or its owner
 * decides whether the popup goes away.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class CancelPopup extends CenterPopupView {

    /**
     * Must be non-null, because the OK handler calls it without a check.
     */
    private final CancelPopupCallBack<String> callBack;


    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_cancel_login;
    }

    public CancelPopup(@NonNull Activity activity,  CancelPopupCallBack<String> callBack) {
        super(activity);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.findViewById(R.id.lb_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                dismiss();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

        // The popup stays open after this tap unless the callback dismisses it.
        this.findViewById(R.id.lb_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                callBack.call();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    /**
     * T appears in no method, so any type argument behaves the same.
     */
    public interface CancelPopupCallBack<T> {
        void call();
    }

}
