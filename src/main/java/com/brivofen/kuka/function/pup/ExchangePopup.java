/*
 * Collects a text code in a centered popup and hands non-empty input to the caller's callback.
 * Empty input shows a toast instead. OK never dismisses, so the popup stays open in both cases
 * until close is tapped or the caller dismisses it.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.MyToas;

public class ExchangePopup extends CenterPopupView {
    private EditText editText;

    /**
     * When null, OK does nothing beyond click tracking, and no empty-input toast is shown either.
     */
    private final ExchangePopupCallBack<String> callBack;

    public interface ExchangePopupCallBack<T> {
        void call(T content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_exchange;
    }

    public ExchangePopup(@NonNull Context context, ExchangePopupCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Looked up once here and read on each OK tap.
        editText = findViewById(R.id.editText);

        Log.e("wwqq", "asdasdadasd");
        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.findViewById(R.id.lb_ok).setOnClickListener(view -> {
            if (callBack != null) {
                String text = editText.getText().toString();
                // TextUtils.isEmpty is true only for null or "", so whitespace-only input such as
                // "  " is passed to the callback.
                if (TextUtils.isEmpty(text)) {

                    MyToas.showShort("请输入兑换吗");
                } else {
                    callBack.call(text);
                }
            }
            ViewClickHookAop.trackViewOnClick(view);
        });
    }
}
