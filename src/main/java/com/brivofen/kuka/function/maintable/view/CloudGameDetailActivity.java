/*
 * Hosts a cloud game's detail screen. It supplies the activity_cloud_game_detail layout, the
 * viewModel binding variable and a CloudGameDetailViewModel from the app factory. initData starts
 * loading the game named by extra "appId".
 */
package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityCloudGameDetailBinding;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;

/**
 * Cloud game detail of the game in extra "appId".
 */
public class CloudGameDetailActivity extends AppBaseActivity<ActivityCloudGameDetailBinding, CloudGameDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cloud_game_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CloudGameDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(CloudGameDetailViewModel.class);
    }

    @Override
    public void initData() {
        // The load runs each time initData runs, so a recreated screen asks the backend again
        // rather than relying only on the kept detailInfo.
        viewModel.getDetail(getIntent().getStringExtra("appId"));
    }
}
