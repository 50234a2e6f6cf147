/*
 * Shows the cloud-game queue popup. The constructor stores the first message and the queue index.
 * initPopupContent shows them once the layout exists, and updateWaitText later replaces only the
 * message. The index is fixed at construction, so a new position needs a new popup. The exit
 * button dismisses the popup before calling the exit handler.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.widget.TextView;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

/**
 * 云游戏排队等待弹窗: the queue position of the first update and the latest message, with an exit button.
 */
public class HmWaitPopup extends CenterPopupView {

    public interface OnExitClick {
        void onExit();
    }

    private final int index;
    private String message;
    private final OnExitClick exitClick;
    private TextView tv_wait_text;

    public HmWaitPopup(Activity activity, String message, int index, OnExitClick exitClick) {
        super(activity);
        this.message = message;
        this.index = index;
        this.exitClick = exitClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_pop_wait;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_wait_text = findViewById(R.id.tv_wait_text);
        tv_wait_text.setText(message);
        TextView tv_wait_index = findViewById(R.id.tv_wait_index);
        tv_wait_index.setText(getContext().getString(R.string.hm_wait_index, index));
        findViewById(R.id.tv_exit_queue).setOnClickListener(view -> {
            dismiss();
            // exitClick is called without a null check, so the constructor must receive a handler.
            exitClick.onExit();
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    // The text may arrive before the content is laid out; initPopupContent then shows it.
    public void updateWaitText(String message) {
        this.message = message;
        // tv_wait_text stays null until initPopupContent runs; only the stored message is updated
        // before then.
        if (tv_wait_text != null) {
            tv_wait_text.setText(message);
        }
    }
}
