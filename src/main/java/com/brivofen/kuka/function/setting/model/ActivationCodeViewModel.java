/*
 * Manages the activation-code screen. getCodeList loads the user's codes into codeList. activate
 * sends one code and reloads the list on success, so the new code appears. The activate button
 * does not read the input itself: immediatelyClickCommand fires immediatelyEvent, and the screen
 * answers by calling activate with its field text. Empty input is rejected locally with a toast
 * before any request; other errors show the server message.
 */
package com.brivofen.kuka.function.setting.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.ActivationFrontBean;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Activation codes: the user's codes (codeList) and activating the code typed in the screen.
 */
public class ActivationCodeViewModel extends BaseViewModel {
    public MutableLiveData<List<ActivationFrontBean>> codeList = new MutableLiveData<>();
    //the screen answers with activate(its code field)
    public SingleLiveEvent<Void> immediatelyEvent = new SingleLiveEvent<>();
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());
    //立即激活
    public BindingCommand immediatelyClickCommand = new BindingCommand(() -> immediatelyEvent.call());

    public ActivationCodeViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCodeList() {
        ApiClient.get("app/activation/list", null, new TypeToken<List<ActivationFrontBean>>() {
        }.getType(), new ApiClient.CallBack<List<ActivationFrontBean>>() {
            @Override
            public void success(List<ActivationFrontBean> data) {
                codeList.setValue(data);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public void activate(String code) {
        // TextUtils.isEmpty covers both null and "", so no request is sent for either.
        // Whitespace-only input still goes to the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入激活码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        ApiClient.post("app/activation/activate", map, ActivationFrontBean.class, new ApiClient.CallBack<ActivationFrontBean>() {
            @Override
            public void success(ActivationFrontBean data) {
                ToastUtils.showShort("激活成功");
                // The activated code in the reply is not used; the list is fetched again instead,
                // which costs a second request.
                getCodeList();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
