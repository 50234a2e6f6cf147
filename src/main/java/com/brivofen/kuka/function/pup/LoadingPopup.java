/*
 * Shows a centered loading popup with a title, a circular progress bar and enter and exit buttons.
 * The buttons are hidden when the content is set up, so at first only the close control is usable.
 * Each of the three controls dismisses the popup and then reports to the callback, with close and
 * exit both mapped to onCloseClick.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.CircularProgressBar;

public class LoadingPopup extends CenterPopupView {

    /**
     * Looked up in initPopupContent alongside the label and buttons.
     */
    private CircularProgressBar progressBar;


    private TextView titleLabel;
    private TextView closeBtn;
    private TextView enterBtn;

    public LoadingPopup(@NonNull Context context, LoadingPopup.OnBtnClick clickBlock) {
        super(context);
        this.clickBlock = clickBlock;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_loading;
    }


    private LoadingPopup.OnBtnClick clickBlock;

    public interface OnBtnClick {
        void onCloseClick();

        void onEnterClick();

    }


    /**
     * Shows or hides both buttons together; a null Boolean would throw on unboxing.
     */
    private void showBtn(Boolean isShow) {
        this.enterBtn.setVisibility(isShow ? VISIBLE : GONE);
        this.closeBtn.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        titleLabel = findViewById(R.id.title_label);
        enterBtn = findViewById(R.id.lb_ok);
        closeBtn = findViewById(R.id.lb_exit);
        progressBar = findViewById(R.id.progressBar);
        // Runs after the lookups above, since showBtn dereferences both button fields.
        showBtn(false);

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            this.dismiss();
            // clickBlock is called without a null check, so the constructor must be given one.
            clickBlock.onCloseClick();
            ViewClickHookAop.trackViewOnClick(view);
        });
        // Ordered like the close control: dismiss first, then notify.
        this.findViewById(R.id.lb_exit).setOnClickListener(view -> {
            this.dismiss();
            clickBlock.onCloseClick();
            ViewClickHookAop.trackViewOnClick(view);
        });
        // onEnterClick is the only callback that the OK button reaches.
        this.findViewById(R.id.lb_ok).setOnClickListener(view -> {
            this.dismiss();
            clickBlock.onEnterClick();
            ViewClickHookAop.trackViewOnClick(view);
        });


    }

}
