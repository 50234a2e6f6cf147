package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityBuyBinding;
import com.brivofen.kuka.function.details.model.BuyViewModel;

/**
 * Buy page: shows the goods the starter put in the intent (TopupCenterActivity.startBuy, CloudGameDetailViewModel.buyGame).
 */
public class BuyActivity extends AppBaseActivity<ActivityBuyBinding, BuyViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BuyViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(BuyViewModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        binding.tvName.setText(intent.getStringExtra("name"));
        binding.tvTag.setText(intent.getStringExtra("label"));
        binding.tvType.setText(intent.getStringExtra("type"));
        binding.tvDuration.setText(intent.getStringExtra("totalTime"));
        binding.tvTimeLimit.setText(intent.getStringExtra("timeLimit"));
        binding.tvPrice.setText(intent.getStringExtra("money"));
        binding.tvPriceOld.setText(intent.getStringExtra("old_money"));
    }
}
