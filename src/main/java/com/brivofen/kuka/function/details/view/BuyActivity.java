/*
 * Shows the item passed in the intent extras and wires the pay-type rows and the pay button to
 * BuyViewModel. initData copies each text extra to its view, then decides which id the order uses.
 * A type of 游戏 means the id is a game appId; anything else means it is a goodsId, and the other
 * field is set to null. A property callback on payType redraws both check icons whenever the
 * choice changes, so the icons follow the view model rather than the taps.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityBuyBinding;
import com.brivofen.kuka.function.details.model.BuyViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Buy page: shows the goods the starter put in the intent (TopupCenterActivity.startBuy, CloudGameDetailViewModel.buyGame)
 * and orders it (a game, extra type 游戏, by appId) with the pay type picked on its row.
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
        // A missing extra gives null, which TextView shows as empty text.
        binding.tvName.setText(intent.getStringExtra("name"));
        binding.tvTag.setText(intent.getStringExtra("label"));
        binding.tvType.setText(intent.getStringExtra("type"));
        binding.tvDuration.setText(intent.getStringExtra("totalTime"));
        binding.tvTimeLimit.setText(intent.getStringExtra("timeLimit"));
        binding.tvPrice.setText(intent.getStringExtra("money"));
        binding.tvPriceOld.setText(intent.getStringExtra("old_money"));
        // Calling equals on the constant is null-safe, so an intent without a type is treated as
        // goods.
        boolean game = "游戏".equals(intent.getStringExtra("type"));
        // Exactly one of goodsId and appId gets the id. For example, type 游戏 with id "7" gives
        // appId "7" and goodsId null.
        viewModel.goodsId = game ? null : intent.getStringExtra("id");
        viewModel.appId = game ? intent.getStringExtra("id") : null;
        ViewAdapter.onClickCommand(binding.ivCheckWx, viewModel.weixinPayCommand, false);
        // The parent row gets the same command as the icon, so a tap anywhere on the row selects
        // that pay type; the cast expects the parent to be a View.
        ViewAdapter.onClickCommand((View) binding.ivCheckWx.getParent(), viewModel.weixinPayCommand, false);
        ViewAdapter.onClickCommand(binding.ivCheckZfb, viewModel.zhifubaoPayCommand, false);
        ViewAdapter.onClickCommand((View) binding.ivCheckZfb.getParent(), viewModel.zhifubaoPayCommand, false);
        ViewAdapter.onClickCommand(binding.btnPay, viewModel.confirmPayCommand, false);
        // Adding the callback does not run it for the initial value 0, so both icons keep their
        // layout state until the first choice is made.
        viewModel.payType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.ivCheckZfb.setImageResource(viewModel.payType.get() == 1 ? R.drawable.ic_shape2 : R.drawable.ic_unselect2);
                binding.ivCheckWx.setImageResource(viewModel.payType.get() == 2 ? R.drawable.ic_shape2 : R.drawable.ic_unselect2);
            }
        });
    }
}
