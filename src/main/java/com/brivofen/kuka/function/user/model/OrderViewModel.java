/*
 * Backs the orders screen with one binding: backOnClickCommand, which closes the screen through
 * BaseViewModel's finish.
 */
package com.brivofen.kuka.function.user.model;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * My-orders screen: only the back button.
 */
public class OrderViewModel extends BaseViewModel {
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }
}
