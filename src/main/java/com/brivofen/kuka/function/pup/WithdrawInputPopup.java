/*
 * Centered popup that collects an account and a real name for a withdrawal and passes both to a
 * callback supplied by the caller. The popup library inflates the layout returned by
 * getImplLayoutId and then calls initPopupContent, which looks up the two inputs and wires the
 * close and confirm buttons. Confirm checks the account first and then the name, and only when
 * both are non-empty does it call the callback and dismiss.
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

public class WithdrawInputPopup extends CenterPopupView {

    /**
     * May be null, in which case the confirm button only records the click and the popup stays
     * open.
     */
    private final WithdrawInputCallBack<String> callBack;
    private EditText editText_user;
    private EditText editText_username;

    public WithdrawInputPopup(@NonNull Context context, WithdrawInputCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        editText_user = findViewById(R.id.withdraw_user_money);
        editText_username = findViewById(R.id.withdraw_real_namve);
        Log.e("wwqq", "asdasdadasd");
        findViewById(R.id.user_pop_close).setOnClickListener(v -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });
        findViewById(R.id.btn_withdraw_determineid).setOnClickListener(v -> {
            if (callBack != null) {
                String account = editText_user.getText().toString();
                String realName = editText_username.getText().toString();
                // An empty field shows a toast and returns early, so the popup stays open for
                // correction. Each early return records the click itself, because the tracking
                // call at the end is skipped.
                if (TextUtils.isEmpty(account)){
                    MyToas.showShort("请输入支付宝账号");
                    ViewClickHookAop.trackViewOnClick(v);
                    return;
                }
                if (TextUtils.isEmpty(realName)){
                    MyToas.showShort("请输入真实姓名");
                    ViewClickHookAop.trackViewOnClick(v);
                    return;
                }
                callBack.call(account, realName);
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diy_withdraw_popup;
    }

    public interface WithdrawInputCallBack<T> {
        void call(T account, T realName);
    }
}
