package com.brivofen.kuka.function.pup;

import android.view.View;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

/**
 * Reset confirmation popup.
 */
public class ResetPopup extends CenterPopupView {

    /**
     * Never assigned in this class, so OK only dismisses unless it is set elsewhere.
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
            // Dismisses before the callback runs, so the callback may safely show another popup.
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
     * Passes a null context to the base class.
     */
    protected ResetPopup() {
        super(null);
    }
}
