/*
 * Shows the user-group dialog with one confirm button. Its text and click handler come from
 * setYesOnclickListener, which should be called before the dialog is first shown. onCreate applies
 * the text when it builds the view, so a later text change does not update the button. The
 * handler, however, is read at click time, so a new one takes effect.
 */
package com.brivofen.kuka.function.maintable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;

/**
 * 用户群弹窗：微信群号和一个按钮，按钮交给 yesOnclickListener
 */
public class UserGroupDialog extends Dialog {
    private UserGroupDialog.onYesOnclickListener yesOnclickListener;
    private String yesStr;

    public UserGroupDialog(Context context) {
        super(context, R.style.msg_notice_dialog);
    }

    /**
     * yesStr: the button text, null keeps "我知道了".
     */
    public void setYesOnclickListener(String yesStr, UserGroupDialog.onYesOnclickListener yesOnclickListener) {
        this.yesStr = yesStr;
        this.yesOnclickListener = yesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_group);
        TextView yes = findViewById(R.id.tv_group_yes);
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        // The dialog does not dismiss itself here; closing it is left to the listener.
        yes.setOnClickListener(clickedView -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
            ViewClickHookAop.trackViewOnClick(clickedView);
        });
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
