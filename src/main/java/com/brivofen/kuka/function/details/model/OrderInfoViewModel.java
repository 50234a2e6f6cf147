package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.OrderBean;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Order confirmation: payType 1 支付宝, 2 微信 (0 none chosen yet). Confirm creates the order for
 * goodsId, or else for the game appId; billing is not rebuilt, so the order stays unpaid and the user is told so.
 */
public class OrderInfoViewModel extends BaseViewModel {
    /**
     * Starts at 0, meaning no method is picked. If confirm is tapped first, createOrder still
     * sends it as "0".
     */
    public ObservableField<Integer> payType = new ObservableField<>(0);
    public String goodsId;
    public String appId;
    /**
     * Picking a method only sets payType. BuyActivity listens to this field to swap the check
     * icons.
     */
    public BindingCommand zhifubaoPayCommand = new BindingCommand(() -> payType.set(1));
    public BindingCommand weixinPayCommand = new BindingCommand(() -> payType.set(2));
    //确认支付
    public BindingCommand confirmPayCommand = new BindingCommand(() -> createOrder());

    public OrderInfoViewModel(@NonNull Application application) {
        super(application);
    }

    private void createOrder() {
        Map<String, String> map = new HashMap<>();
        // Both ids go into the map even when null. BuyActivity sets exactly one of them and
        // OrderInfoActivity only goodsId.
        map.put("goodsId", goodsId);
        map.put("appId", appId);
        map.put("payType", String.valueOf(payType.get()));
        ApiClient.post("app/order/create", map, OrderBean.class, new ApiClient.CallBack<OrderBean>() {
            @Override
            public void success(OrderBean data) {
                // The returned OrderBean is not read. Success only tells the user the order waits
                // for payment.
                ToastUtils.showLong("订单已创建，暂不支持在线支付，订单待付款");
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
