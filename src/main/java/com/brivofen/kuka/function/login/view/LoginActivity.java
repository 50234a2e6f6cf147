/*
 * Hosts the one-key login screen by supplying the activity_onkey_login layout, the viewModel
 * binding variable and an OnKeyLoginViewModel from the app factory. ViewModelProviders keeps that
 * instance for the activity across configuration changes.
 */
package com.brivofen.kuka.function.login.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityOnkeyLoginBinding;
import com.brivofen.kuka.function.login.model.OnKeyLoginViewModel;

/**
 * One-key login screen (MineFragment opens it after logout).
 */
public class LoginActivity extends AppBaseActivity<ActivityOnkeyLoginBinding, OnKeyLoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_onkey_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OnKeyLoginViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OnKeyLoginViewModel.class);
    }
}
