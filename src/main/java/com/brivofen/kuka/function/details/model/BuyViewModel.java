package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Buy page: only the back button; BuyActivity shows the goods from its intent.
 */
public class BuyViewModel extends BaseViewModel {
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());

    public BuyViewModel(@NonNull Application application) {
        super(application);
    }
}
