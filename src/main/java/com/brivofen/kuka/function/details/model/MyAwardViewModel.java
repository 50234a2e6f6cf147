/*
 * Backs the my-award screen with one back command that finishes the hosting screen through
 * BaseViewModel.finish, and keeps no other state.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * My-award screen: only the back button.
 */
public class MyAwardViewModel extends BaseViewModel {
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());

    public MyAwardViewModel(@NonNull Application application) {
        super(application);
    }
}
