/*
 * Backs the mine page: remaining time, the avatar tap and account cancellation. remainingDuration
 * reports through remainingDurationEvent and also closes an optional pull-to-refresh, marking it
 * failed on error. personInfoEvent only signals the tap for the screen to handle. registerOut
 * clears the saved token, user info and agreement flag, closes every tracked activity and opens
 * the login screen.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.RemainingDurationBean;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 我的：剩余时长、注销账号、点击头像
 */
public class MineViewModel extends BaseViewModel {
    public SingleLiveEvent<RemainingDurationBean> remainingDurationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> personInfoEvent = new SingleLiveEvent<>();
    //点击头像
    public BindingCommand personInfoOnClickCommand = new BindingCommand(() -> personInfoEvent.call());

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 剩余时长; refreshLayout (may be null) stops refreshing once the answer is in.
     */
    public void remainingDuration(RefreshLayout refreshLayout) {
        ApiClient.get("app/user/remainingDuration", null, RemainingDurationBean.class, new ApiClient.CallBack<RemainingDurationBean>() {
            @Override
            public void success(RemainingDurationBean data) {
                // Whichever branch runs, the refresh is stopped before anything else, so the
                // spinner closes once a reply or failure arrives.
                if (refreshLayout != null) refreshLayout.finishRefresh();
                remainingDurationEvent.setValue(data);
            }

            @Override
            public void failure(String msg) {
                if (refreshLayout != null) refreshLayout.finishRefresh(false);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 注销账号，成功后退出登录
     */
    public void registerOut() {
        ApiClient.post("app/user/cancel", null, Object.class, new ApiClient.CallBack<Object>() {
            @Override
            public void success(Object data) {
                ToastUtils.showLong("注销成功");
                SpUtil.removeSp("token");
                SpUtil.removeSp("userInfo");
                SpUtil.removeSp("checkStyle");
                // All activities are finished before LoginActivity starts, so pressing back from
                // login cannot return to the cancelled account's screens.
                ActivityCollector.finishAll();
                startActivity(LoginActivity.class);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
