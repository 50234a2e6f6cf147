/*
 * Shows a centered privacy consent popup whose body text gets two clickable links, placed at the
 * first and last 《 in that text, plus agree and refuse buttons. Each link and button reports to
 * the OnClickItem given to the constructor, and both buttons dismiss the popup before calling it.
 * The popup library calls initPopupContent after inflating the layout from getImplLayoutId, so the
 * text is read from the layout's own string and then replaced by the styled copy.
 */
package com.brivofen.kuka.pup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class PrivacyPopup extends CenterPopupView {
    private TextView tvContext;
    /**
     * Must not be null: every link and button calls it without a check.
     */
    public OnClickItem onClickItem;

    public PrivacyPopup(@NonNull Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onRefuse();

        void onAgree();

        void onUserPrivate();

        void onUserService();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvContext = findViewById(R.id.privacy_content);
        String content = tvContext.getText().toString();
        // The text must contain 《; with none, indexOf gives -1 and setSpan would reject the range.
        int serviceStart = content.indexOf("《");
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(@NonNull View widget) {
                Log.e("aa", "------用户协议");
                onClickItem.onUserService();
                ViewClickHookAop.trackViewOnClick(widget);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setLinearText(false);
            }
        };
        // Each link covers exactly six characters starting at its 《, for example a four-character
        // title plus both brackets; if the text holds only one 《, both spans land on the same
        // range.
        spannableString.setSpan(clickableSpan, serviceStart, serviceStart + 6, 0);
        int privacyStart = content.lastIndexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(@NonNull View widget) {
                Log.e("aa", "------隐私协议");
                onClickItem.onUserPrivate();
                ViewClickHookAop.trackViewOnClick(widget);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setLinearText(false);
            }
        }, privacyStart, privacyStart + 6, 0);
        // LinkMovementMethod is what routes touches on the spans to their onClick; without it the
        // links render blue but do nothing.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
        tvContext.setText(spannableString, TextView.BufferType.SPANNABLE);
        findViewById(R.id.iv_refuse).setOnClickListener(v -> {
            dismiss();
            onClickItem.onRefuse();
            ViewClickHookAop.trackViewOnClick(v);
        });
        findViewById(R.id.iv_agree).setOnClickListener(v -> {
            dismiss();
            onClickItem.onAgree();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_pup_view;
    }
}
