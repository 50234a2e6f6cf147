/*
 * Loads what the top-up center shows: remaining time, product lists, code redemption and user
 * info. Each is one asynchronous request whose result is pushed through its own SingleLiveEvent.
 * Product lists are split by the type sent: 周期卡 and 时段卡 each fill their own list and event, and
 * any other type, such as the empty string for all, goes to list1 and sc_Event. A failure only
 * shows the server message as a toast and leaves earlier lists and event values untouched.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.RemainingDurationBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 充值中心：剩余时长、商品列表（"" 全部 -> list1，周期卡 -> list2，时段卡 -> list3）、兑换码、用户信息
 */
public class TopupCenterViewModel extends BaseViewModel {
    public SingleLiveEvent<RemainingDurationBean> remainingDurationEvent = new SingleLiveEvent<>();
    /**
     * sc_Event, zq_Event and sd_Event pair with list1, list2 and list3 respectively, one pair per
     * product type branch in getProductList.
     */
    public SingleLiveEvent<List<ProductListBean>> sc_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> zq_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> sd_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> exchangeCodeSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<DPageBase<UserInfoBean>> update_userinfor = new SingleLiveEvent<>();
    /**
     * The lists start empty, so the screen can read them before any request answers. Each
     * successful getProductList call replaces the whole list rather than appending to it.
     */
    public List<ProductListBean> list1 = new ArrayList<>();
    public List<ProductListBean> list2 = new ArrayList<>();
    public List<ProductListBean> list3 = new ArrayList<>();

    public TopupCenterViewModel(@NonNull Application application) {
        super(application);
    }

    //剩余时长
    public void remainingDuration() {
        ApiClient.get("app/user/remainingDuration", null, RemainingDurationBean.class, new ApiClient.CallBack<RemainingDurationBean>() {
            @Override
            public void success(RemainingDurationBean data) {
                // A failed request leaves the previous value in the event unchanged.
                remainingDurationEvent.setValue(data);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //商品列表：列表先赋值，再发事件（页面从 list1/2/3 取数据）
    public void getProductList(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        ApiClient.get("app/goods/list", map, new TypeToken<List<ProductListBean>>() {
        }.getType(), new ApiClient.CallBack<List<ProductListBean>>() {
            @Override
            public void success(List<ProductListBean> data) {
                // The branch follows the type this call asked for, captured by the callback, not
                // anything in the reply. For example, getProductList("周期卡") writes list2 and fires
                // zq_Event. getProductList("") or getProductList(null) writes list1, since equals
                // on the constant is null-safe.
                if ("周期卡".equals(type)) {
                    list2 = data;
                    zq_Event.setValue(data);
                } else if ("时段卡".equals(type)) {
                    list3 = data;
                    sd_Event.setValue(data);
                } else {
                    list1 = data;
                    sc_Event.setValue(data);
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //兑换码
    public void exchangeCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        ApiClient.post("app/code/exchange", map, Object.class, new ApiClient.CallBack<Object>() {
            @Override
            public void success(Object data) {
                ToastUtils.showShort("兑换成功");
                // The event carries no payload; nothing is read from the reply object.
                exchangeCodeSuccessEvent.call();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //用户信息，保存到 SpUtil "userInfo"
    public void userInfo() {
        ApiClient.get("app/user/info", null, DPageBase.class, new ApiClient.CallBack<DPageBase<UserInfoBean>>() {
            @Override
            public void success(DPageBase<UserInfoBean> data) {
                // The reply is saved before the event fires, so an observer that reads "userInfo"
                // back from SpUtil in its callback gets the same data.
                SpUtil.saveObject("userInfo", data);
                update_userinfor.setValue(data);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
