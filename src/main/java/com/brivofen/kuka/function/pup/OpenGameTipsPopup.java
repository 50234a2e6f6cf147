/*
 * Shows a tips popup with an optional title and message and a toggle that stores a boolean
 * preference. The constructor chooses the preference key by comparing the message with three
 * string resources. Each toggle tap flips the in-memory state, swaps the check icon and writes the
 * new value through SpUtil. OK runs the callback and dismisses, but only when a callback is set.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;

public class OpenGameTipsPopup extends CenterPopupView {

    private final WithdrawFinishCallBack callBack;
    private String text;
    /**
     * Starts false for every new popup and is not loaded from the stored value, so the first tap
     * always writes true.
     */
    private boolean isSel;
    private String text_tips;

    /**
     * Stays null when the message matches none of the three resources.
     */
    private String save_key;

    public OpenGameTipsPopup(@NonNull Context context, String text, String text_tips, WithdrawFinishCallBack callBack) {
        super(context);
        this.text = text;
        this.text_tips = text_tips;
        this.callBack = callBack;
        // text_tips must be non-null because equals is called on it; the checks run in order, so a
        // later match overrides an earlier one.
        if (text_tips.equals(context.getString(R.string.save_open_tips))) {
            save_key = "isNeedOpenTips";
        }
        if (text_tips.equals(context.getString(R.string.save_pic_tips))) {
            save_key = "isNeedPicTips";
        }
        if (text_tips.equals(context.getString(R.string.save_save_pic_tips))) {
            save_key = "isNeedSavePicTips";
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_open_game_tips;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        ImageView imageView_check = this.findViewById(R.id.image_sel);

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);

        });

        this.findViewById(R.id.tips_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        // With a null callback, OK neither calls anything nor dismisses.
        this.findViewById(R.id.lb_ok).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.call();
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(view);
        });

        // The icon, the stored value and isSel change together, so the view always mirrors what
        // was last written.
        this.findViewById(R.id.btnSel).setOnClickListener(view -> {
            if (isSel) {
                imageView_check.setImageResource(R.mipmap.icon_no_sle_pic);
                SpUtil.writeBoolean(save_key, false);
                isSel = false;
            } else {
                imageView_check.setImageResource(R.mipmap.image_sel);
                SpUtil.writeBoolean(save_key, true);
                isSel = true;
            }
            ViewClickHookAop.trackViewOnClick(view);
        });

        TextView tv_tips_title = this.findViewById(R.id.lb_des_title);
        // Null or empty text hides the title view entirely instead of leaving an empty row.
        tv_tips_title.setVisibility(TextUtils.isEmpty(this.text) ? GONE : VISIBLE);
        tv_tips_title.setText(this.text);

        TextView tv_content = this.findViewById(R.id.tv_des_content);

        // Uses the same rule as the title: empty or null text hides the message.
        tv_content.setVisibility(TextUtils.isEmpty(this.text_tips) ? GONE : VISIBLE);
        tv_content.setText(this.text_tips);
    }

    public interface WithdrawFinishCallBack {
        void call();
    }


}
