package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Buy page: the back button, and the pay type and order of OrderInfoViewModel for the goods (goodsId)
 * or game (appId) that BuyActivity shows from its intent.
 */
public class BuyViewModel extends OrderInfoViewModel {
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());

    /**
     * Adds only a back command. goodsId, appId and payType come from OrderInfoViewModel, and
     * BuyActivity sets them.
     */
    public BuyViewModel(@NonNull Application application) {
        super(application);
    }
}
