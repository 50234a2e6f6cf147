/*
 * Hosts the order-list screen by supplying the activity_order_list layout, the viewModel binding
 * variable and an OrderListViewModel from the app factory. ViewModelProviders keeps that instance
 * for the activity across configuration changes.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityOrderListBinding;
import com.brivofen.kuka.function.details.model.OrderListViewModel;

/**
 * Order list.
 */
public class OrderListActivity extends AppBaseActivity<ActivityOrderListBinding, OrderListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderListViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OrderListViewModel.class);
    }
}
