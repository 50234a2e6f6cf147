/*
 * Hosts the all-games screen by supplying the activity_allgame layout, the viewModel binding
 * variable and an AllGameViewModel from the app factory. ViewModelProviders keeps that instance
 * for the activity across configuration changes.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityAllgameBinding;
import com.brivofen.kuka.function.details.model.AllGameViewModel;

/**
 * All games.
 */
public class AllGameActivity extends AppBaseActivity<ActivityAllgameBinding, AllGameViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_allgame;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AllGameViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(AllGameViewModel.class);
    }
}
