package com.brivofen.kuka.function.login.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One-key login screen: the agreement check (SpUtil "checkStyle") drives the ic_check / ic_uncheck icon.
 */
public class OnKeyLoginViewModel extends BaseViewModel {
    public ObservableField<Boolean> checkStyle = new ObservableField<>(SpUtil.readBoolean("checkStyle", false));
    //勾选协议
    public BindingCommand agreementOnClickCommand = new BindingCommand(() -> {
        // get() cannot be null here, because the field starts from a boolean and only this command
        // sets it.
        checkStyle.set(!checkStyle.get());
        SpUtil.writeBoolean("checkStyle", checkStyle.get());
    });

    public OnKeyLoginViewModel(@NonNull Application application) {
        super(application);
    }
}
