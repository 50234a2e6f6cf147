/*
 * Lists the user's activation codes and lets the user activate a typed one, while
 * ActivationCodeViewModel does the requests. initData attaches one ActiCodeAdapter to the
 * RecyclerView and asks for the list. initViewObservable turns the view model's immediatelyEvent
 * into an activate call with the field's text, and pushes each new codeList into the adapter.
 */
package com.brivofen.kuka.function.setting.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityActiCodeBinding;
import com.brivofen.kuka.function.setting.adapter.ActiCodeAdapter;
import com.brivofen.kuka.function.setting.model.ActivationCodeViewModel;

/**
 * Activation codes: the codes of the user, and activating a typed one.
 */
public class ActivationCodeActivity extends AppBaseActivity<ActivityActiCodeBinding, ActivationCodeViewModel> {
    private ActiCodeAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_acti_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ActivationCodeViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(ActivationCodeViewModel.class);
    }

    @Override
    public void initData() {
        adapter = new ActiCodeAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The codes do not come back from this call; they arrive later through the codeList
        // observer below.
        viewModel.getCodeList();
    }

    @Override
    public void initViewObservable() {
        // The text is trimmed before it is sent, so an entry of only spaces reaches activate as an
        // empty string.
        viewModel.immediatelyEvent.observe(this, v -> viewModel.activate(binding.etCode.getText().toString().trim()));
        viewModel.codeList.observe(this, list -> {
            adapter.setData(list);
            // An empty list shows the rl_tips block in place of rows, and a non-empty one hides it
            // again.
            binding.rlTips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
