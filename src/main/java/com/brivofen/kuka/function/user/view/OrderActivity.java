/*
 * Shows the orders layout bound to an OrderViewModel, whose back command is its only member.
 */
package com.brivofen.kuka.function.user.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityOrderBinding;
import com.brivofen.kuka.function.user.model.OrderViewModel;

/**
 * My orders.
 */
public class OrderActivity extends AppBaseActivity<ActivityOrderBinding, OrderViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderViewModel initViewModel() {
        // ViewModelProviders.of with this activity scopes the view model to it, so the same
        // instance survives configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OrderViewModel.class);
    }
}
