/*
 * Loads one cloud game's details and starts the purchase flow for it. getDetail remembers the
 * appId and posts the backend reply into detailInfo. buyGame later reads that reply to fill the
 * extras BuyActivity expects, where the type 游戏 tells BuyActivity to order by appId. getPriceStr
 * formats an original price as an HTML strikethrough string.
 */
package com.brivofen.kuka.function.maintable.model;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.function.details.view.BuyActivity;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Cloud game detail: detailInfo of game appId from the backend; buyGame opens the buy page for it.
 */
public class CloudGameDetailViewModel extends BaseViewModel {
    public MutableLiveData<AppLibraryVO> detailInfo = new MutableLiveData<>();
    public String appId;
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());

    public CloudGameDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void getDetail(String appId) {
        // The id is stored before the request is sent, so buyGame uses the id of the latest
        // request even if its reply has not arrived yet.
        this.appId = appId;
        Map<String, String> map = new HashMap<>();
        map.put("id", appId);
        ApiClient.get("app/game/detail", map, AppLibraryVO.class, new ApiClient.CallBack<AppLibraryVO>() {
            @Override
            public void success(AppLibraryVO data) {
                detailInfo.setValue(data);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 原价，划线显示
     */
    public String getPriceStr(String originalPrice) {
        // For example, "30" gives "<s>¥30</s>". A null price stays null rather than becoming
        // "<s>¥null</s>".
        return originalPrice == null ? null : "<s>¥" + originalPrice + "</s>";
    }

    //立即购买
    public void buyGame() {
        AppLibraryVO vo = detailInfo.getValue();
        // A tap on buy before the detail has loaded, or after a failed load, does nothing.
        if (vo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", appId);
        bundle.putString("name", vo.getAppName());
        bundle.putString("label", vo.getDiscountPercent());
        bundle.putString("type", "游戏");
        bundle.putString("money", vo.getSellPrice());
        bundle.putString("old_money", vo.getOriginalPrice());
        startActivity(BuyActivity.class, bundle);
    }
}
