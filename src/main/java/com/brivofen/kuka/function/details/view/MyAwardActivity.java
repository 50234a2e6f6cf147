/*
 * Hosts the my-award screen by supplying the activity_my_award layout, the viewModel binding
 * variable and a MyAwardViewModel from the app factory. ViewModelProviders keeps that instance for
 * the activity across configuration changes.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityMyAwardBinding;
import com.brivofen.kuka.function.details.model.MyAwardViewModel;

/**
 * My awards.
 */
public class MyAwardActivity extends AppBaseActivity<ActivityMyAwardBinding, MyAwardViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_award;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyAwardViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(MyAwardViewModel.class);
    }
}
