/*
 * Shows a notice dialog with a message, a cancel control that only closes it, and a confirm
 * control that closes it and calls a listener. The message and listener are stored beforehand, and
 * onCreate reads the stored message once. setMessage must therefore come before the dialog is
 * first shown for its text to appear.
 */
package com.brivofen.kuka.function.maintable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;

public class MsgNoticeDialog extends Dialog {
    private MsgNoticeDialog.onYesOnclickListener yesOnclickListener;
    private String contentStr = "";

    public MsgNoticeDialog(Context context) {
        super(context, R.style.msg_notice_dialog);
    }


    public void setYesOnclickListener(MsgNoticeDialog.onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_notice);
        RelativeLayout cancelTv = findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(clickedView -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(clickedView);
        });
        TextView noticeMsgTv = findViewById(R.id.noticeMsgTv);
        if(contentStr!=null){
            noticeMsgTv.setText(contentStr);
        }
        findViewById(R.id.okFl).setOnClickListener(clickedView -> {
            // Without a listener, a confirm tap neither closes the dialog nor calls anything; it
            // is only tracked.
            if (yesOnclickListener != null) {
                dismiss();
                yesOnclickListener.onYesClick();
            }
            ViewClickHookAop.trackViewOnClick(clickedView);
        });
    }


    /**
     * A null message is ignored and keeps the text already stored.
     */
    public void setMessage(String contentStr){
        if(contentStr!=null){
            this.contentStr=contentStr;
        }
    }


    public interface onYesOnclickListener {
        void onYesClick();
    }
}
