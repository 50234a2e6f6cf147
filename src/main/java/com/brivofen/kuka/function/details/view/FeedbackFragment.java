/*
 * Collects user feedback: one of six problem types, an optional description and an optional single
 * picture, and submits it through the view model. Clicks on the type buttons keep one flag set in
 * isSelect, and the picture button requests storage permission and opens the Matisse picker, whose
 * result lands in path. On confirm, a picture is uploaded first and the view model's
 * pictrueSuccessEven then carries the uploaded file id back to submit the idea; with no picture
 * the idea is submitted directly with an empty id. submitSuccessEven then shows a confirmation
 * dialog that finishes the host activity.
 */
package com.brivofen.kuka.function.details.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.FragmentFeedbackBinding;
import com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel;
import com.brivofen.kuka.function.pup.OpenGameTipsPopup;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Receives its own clicks through onClick, so the listeners set in initClickListener all route to
 * the single switch there.
 */
public class FeedbackFragment extends AppBaseFragment<FragmentFeedbackBinding, FeedbackFragmentViewModel> implements View.OnClickListener {

    /**
     * Selection flags for tvFeedbackType1 to tvFeedbackType6, in that order; selectType leaves at
     * most one of them true.
     */
    private boolean[] isSelect = new boolean[]{false, false, false, false, false, false};
    /**
     * Paths returned by the picker; it stays null until a pick succeeds, and only the first entry
     * is ever used.
     */
    private List<String> path;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FeedbackFragmentViewModel initViewModel() {
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建FeedbackFragmentViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        return ViewModelProviders.of(this, factory).get(FeedbackFragmentViewModel.class);
    }

    @Override
    public void initData() {
        // Wires the listeners once here, so the binding must already be inflated when initData
        // runs.
        initClickListener();
    }

    /**
     *  设置全部控件的click事件
     */
    private void initClickListener(){
        binding.tvFeedbackType1.setOnClickListener(this);
        binding.tvFeedbackType2.setOnClickListener(this);
        binding.tvFeedbackType3.setOnClickListener(this);
        binding.tvFeedbackType4.setOnClickListener(this);
        binding.tvFeedbackType5.setOnClickListener(this);
        binding.tvFeedbackType6.setOnClickListener(this);
        binding.ivAddPic.setOnClickListener(this);
        binding.txtFeedbackConfirm.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 321 must match the forResult code passed to Matisse in selectPic; cancelled picks
        // leave the previous path untouched.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            // maxSelectable(1) in selectPic limits the result to one path at most.
            path = Matisse.obtainPathResult(data);
            Log.d("Matisse", "mSelected: " + path.get(0));
            if(path!=null && path.size()>0){
                Glide.with(getContext()).load(path.get(0)).into(binding.ivAddPic);
            }
        }
    }

    @Override
    public void initViewObservable() {
        // Second step of a submission with a picture: fires after uploadPicture succeeds and
        // passes on the server file id. The description and type are read again here, so edits
        // made while the upload ran are the ones sent.
        viewModel.pictrueSuccessEven.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String fileId) {
                String describe = binding.etInput.getText().toString();
                if(TextUtils.isEmpty(describe)){
                    describe = "";
                }
                // The reported type is the flag index plus one, so a selected tvFeedbackType3
                // (isSelect[2]) gives number 3.
                int number = -1;
                for(int i=0;i<isSelect.length;i++){
                    if(isSelect[i]){
                        number = i+1;
                    }
                }
                if(number!=-1){
                    viewModel.submitIdea(number, describe, fileId);
                }else{
                    ToastUtils.showShort("请选择反馈的问题类型!");
                }
            }
        });

        // Fires after submitIdea succeeds, whichever path led to it.
        viewModel.submitSuccessEven.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showDiaglog();
            }
        });
    }

    /**
     *  反馈类型的选中状态显示
     * @param textView
     */
    private void selectType(int number, TextView textView){
        //其他类型全都置为未选中
        selectFalse(number);
        // Toggles the tapped button: tapping a selected type again clears it, leaving no type
        // chosen, so confirm then shows the type toast.
        if(!isSelect[number]){
            textView.setBackgroundResource(R.drawable.bg_feedback_type_sel);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            isSelect[number]=true;
        }else{
            textView.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            textView.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[number]=false;
        }
    }

    /**
     * Resets every type button except the one at index number to the unselected style; for number
     * 2, indexes 0, 1, 3, 4 and 5 are cleared and index 2 keeps its state for selectType to
     * toggle.
     */
    private void selectFalse(int number){
        if(number !=0){
            binding.tvFeedbackType1.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            binding.tvFeedbackType1.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[0]=false;
        }
        if(number !=1){
            binding.tvFeedbackType2.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            binding.tvFeedbackType2.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[1]=false;
        }
        if(number !=2){
            binding.tvFeedbackType3.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            binding.tvFeedbackType3.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[2]=false;
        }
        if(number !=3){
            binding.tvFeedbackType4.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            binding.tvFeedbackType4.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[3]=false;
        }
        if(number !=4){
            binding.tvFeedbackType5.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            binding.tvFeedbackType5.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[4]=false;
        }
        if(number !=5){
            binding.tvFeedbackType6.setBackgroundResource(R.drawable.bg_feedback_type_nor);
            binding.tvFeedbackType6.setTextColor(Color.parseColor("#B9C0D3"));
            isSelect[5]=false;
        }
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onClick(View v) {
        // Type buttons map to zero-based indexes 0 to 5 for selectType.
        switch (v.getId()) {
            case R.id.tv_feedback_type_1:
                selectType(0, binding.tvFeedbackType1);
                break;
            case R.id.tv_feedback_type_2:
                selectType(1, binding.tvFeedbackType2);
                break;
            case R.id.tv_feedback_type_3:
                selectType(2, binding.tvFeedbackType3);
                break;
            case R.id.tv_feedback_type_4:
                selectType(3, binding.tvFeedbackType4);
                break;
            case R.id.tv_feedback_type_5:
                selectType(4, binding.tvFeedbackType5);
                break;
            case R.id.tv_feedback_type_6:
                selectType(5, binding.tvFeedbackType6);
                break;
            case R.id.iv_add_pic:
                // When the stored isNeedPicTips flag is true the picker opens straight away;
                // otherwise a tips popup is shown first and selectPic runs from its callback.
                if(SpUtil.readBoolean("isNeedPicTips",false)){
                    selectPic();
                }else{
                    new XPopup.Builder(getContext()).hasShadowBg(true).asCustom(
                            new OpenGameTipsPopup(getContext(), null, getString(R.string.save_pic_tips),
                                    () -> selectPic())).show();
                }
                break;
            case R.id.txt_feedback_confirm:
                // An empty description becomes "" so submitIdea always gets a non-null string.
                String describe = binding.etInput.getText().toString();
                if(TextUtils.isEmpty(describe)){
                    describe = "";
                }
                // Only one flag can be set, so this finds the single selected type, or leaves -1
                // when none is.
                int number = -1;
                for(int i=0;i<isSelect.length;i++){
                    if(isSelect[i]){
                        number = i+1;
                    }
                }
                if(number!=-1){
                    // With a picture, submission is split in two: only the upload starts here, and
                    // submitIdea follows from the pictrueSuccessEven observer once a file id
                    // exists.
                    if(path!=null && path.size()>0){
                        File file = new File(path.get(0));
                        viewModel.uploadPicture(file);
                    }else{
                        // Without a picture the idea is sent at once with an empty file id.
                        viewModel.submitIdea(number, describe, "");
                    }
                }else{
                    ToastUtils.showShort("请选择反馈的问题类型!");
                }
                break;
        }
        // Runs after the switch for every click, including ones that match no case.
        ViewClickHookAop.trackViewOnClick(v);
    }

    @SuppressLint("CheckResult")
    private void selectPic(){
        // Permission is requested against the host activity, and the picker only opens once it is
        // granted.
        RxPermissions rxPermissions = new RxPermissions(FeedbackFragment.this.getActivity());
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            // Launches with request code 321, which onActivityResult checks before
                            // it reads the picked paths.
                            Matisse.from(FeedbackFragment.this).choose(MimeType.ofImage())
                                    .countable(true)
                                    .maxSelectable(1)
                                    .imageEngine(new GlideEngine())
                                    .showPreview(true)
                                    .forResult(321);
                        }else{
                            // On denial path is left unchanged, so any earlier picture stays
                            // attached.
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });
    }

    /**
     * Shown only after a successful submit; confirming closes the whole host activity, not just
     * this fragment.
     */
    private void showDiaglog(){
        AlertDialog.Builder builder_tip = new AlertDialog.Builder(getActivity());
        builder_tip.setTitle("提示");
        builder_tip.setMessage("您的反馈已经提交成功！");
        builder_tip.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // getActivity() here relies on the fragment still being attached when the button
                // is pressed.
                getActivity().finish();
                ViewClickHookAop.trackDialog(dialog, which);
            }
        });
        AlertDialog ad = builder_tip.create();
        ad.show();
    }
}
