/*
 * Binds the order confirmation screen to OrderInfoViewModel. initData hands the view model the
 * goods id from extra "id" before any confirm can happen. appId stays null here, so confirming
 * from this screen orders goods only.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityOrderinfoBinding;
import com.brivofen.kuka.function.details.model.OrderInfoViewModel;

/**
 * Order confirmation for the goods of extra "id": pick a pay type and confirm.
 */
public class OrderInfoActivity extends AppBaseActivity<ActivityOrderinfoBinding, OrderInfoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_orderinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderInfoViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OrderInfoViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.goodsId = getIntent().getStringExtra("id");
        // A tap on orderinfoBase closes the screen without creating an order.
        binding.orderinfoBase.setOnClickListener(v -> finish());
    }
}
