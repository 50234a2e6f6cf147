/*
 * Holds the profile screen's click commands and saves a single profile field. Each command fires a
 * SingleLiveEvent that the observing view reacts to. updateInfo posts one change to
 * app/user/update, caches the returned profile under SpUtil "userInfo", and then fires the success
 * event that matches the field it sent.
 */
package com.brivofen.kuka.function.user.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 个人资料：修改昵称、性别、年龄
 */
public class PersonInfoViewModel extends BaseViewModel {
    /**
     * These three carry no value; they only tell the observing view which row was tapped.
     */
    public SingleLiveEvent<Void> updateNameEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateSexEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateAgeEvent = new SingleLiveEvent<>();
    /**
     * These carry the value that was sent, and are set only after the server accepts it.
     */
    public SingleLiveEvent<Integer> updateSexSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> updateAgeSuccessEvent = new SingleLiveEvent<>();
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());
    //昵称
    public BindingCommand updateNameOnClickCommand = new BindingCommand(() -> updateNameEvent.call());
    //性别
    public BindingCommand updateSexOnClickCommand = new BindingCommand(() -> updateSexEvent.call());
    //年龄
    public BindingCommand updateAgeOnClickCommand = new BindingCommand(() -> updateAgeEvent.call());

    public PersonInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 修改资料：age 为 0 时修改性别，否则修改年龄
     */
    public void updateInfo(int gender, int age, String id) {
        Map<String, String> map = new HashMap<>();
        // age also picks the field. age 0 with gender 1 sends gender=1 and no age; age 25 sends
        // age=25, and gender is ignored.
        if (age == 0) {
            map.put("gender", String.valueOf(gender));
        } else {
            map.put("age", String.valueOf(age));
        }
        map.put("id", id);
        ApiClient.post("app/user/update", map, DPageBase.class, new ApiClient.CallBack<DPageBase<?>>() {
            @Override
            public void success(DPageBase<?> data) {
                // The server's response overwrites the cached profile, so later readers of
                // "userInfo" see the change.
                SpUtil.saveObject("userInfo", data);
                // The same age test chooses the event, so each successful call fires exactly one
                // of the two.
                if (age == 0) {
                    updateSexSuccessEvent.setValue(gender);
                } else {
                    updateAgeSuccessEvent.setValue(age);
                }
            }

            @Override
            public void failure(String msg) {
                // On failure only a toast is shown and no event fires, so observers keep the old
                // value.
                ToastUtils.showShort(msg);
            }
        });
    }
}
