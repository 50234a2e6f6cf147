/*
 * Shows the "mine" tab. It displays the user profile from the cached preferences and the remaining
 * play time from the view model, and it offers menu entries for support, recharge, feedback,
 * policy pages, account cancellation and logout. initData registers a broadcast receiver that
 * updates the displayed name, sets up pull-to-refresh and wires the click listeners. onResume
 * re-reads the cached profile and asks the view model for the remaining duration each time the
 * fragment becomes visible. Results come back through LiveData observers set up in
 * initViewObservable. The receiver created in initData is the one onDestroy unregisters.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.hina.analytics.push.aop.PushHookAop;
import com.limelight.utils.HelpLauncher;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.FragmentMineNewBinding;
import com.brivofen.kuka.function.details.view.FeedbackActivity;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.hmcloud.InitSdkUtils;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.dialog.UserGroupDialog;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.pup.CancelPopup;
import com.brivofen.kuka.function.pup.CallMePopup;
import com.brivofen.kuka.function.user.view.PersonInfoActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 云游戏-我的
 */
public class MineFragment extends AppBaseFragment<FragmentMineNewBinding, MineViewModel> implements OnRefreshListener {


    /**
     * Re-read from SpUtil in initUserInfo and again before opening the profile screen, so it holds
     * the last cached copy rather than a live value.
     */
    private DPageBase<UserInfoBean> userInfo;
    private BroadcastReceiver mReceiver;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through getContext(), the same context initData registered with.
        getContext().unregisterReceiver(mReceiver);
    }
    @Override
    public MineViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建MineViewModel
        Utils.init(getActivity());
        // The custom factory builds the MineViewModel, which is scoped to this fragment.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity()))
                .get(MineViewModel.class);
    }
    @Override
    public void initData() {
        super.initData();


        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushHookAop.onBroadcastReceiver(this, context, intent);
                String name = intent.getStringExtra("name");
                // Only the name label changes; the rest of the profile waits for the next
                // initUserInfo.
                binding.tvUserName.setText(name);
            }
        };
        // Pull-to-refresh calls onRefresh below, which reloads the remaining duration.
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext())).setOnRefreshListener(this);



        // Only broadcasts carrying this exact action string reach the receiver.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MINE");
        // On Android 13 and later the export flag is passed; RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app, while older versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mReceiver, intentFilter);
        }

        initUserInfo();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes null where onRefresh passes the RefreshLayout, so a fresh request is made on
        // every resume.
        viewModel.remainingDuration(null);
        initUserInfo();
    }


    private void initUserInfo(){
        try {
            // The cast is unchecked; a failed read or a wrong type ends in the catch below. When
            // nothing is stored, the result is null and the views keep their current content.
            userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
            if (userInfo!=null){
                String avatar = userInfo.getAvatar();
                String name = userInfo.getNickName();
                String mobile = userInfo.getMobile();
                String member = userInfo.getNvMember();
                String nvIcon = userInfo.getNvIcon();
                long expireTime = userInfo.getExpireTime();
                // Formatted for every user but shown only for members.
                String expireTimes = MyTimeUtils.getDate(expireTime);
                Log.d("expireTime", expireTimes);
                // An empty or null avatar falls back to the default icon, which is also the
                // placeholder while Glide loads.
                if (!TextUtils.isEmpty(avatar)){
                    Glide.with(this).load(avatar).placeholder(R.mipmap.icon).into(binding.cvUserPhoto);
                }else{
                    binding.cvUserPhoto.setImageResource(R.mipmap.icon);
                }
                // Only null is replaced with the default text; an empty name shows a blank label.
                if (name==null){
                    binding.tvUserName.setText("暂未设置");
                }else {
                    binding.tvUserName.setText(name);
                }
                binding.tvPhone.setText(mobile);
                //  会员
                binding.vip.setVisibility(View.VISIBLE);
                binding.tvVipTime.setVisibility(View.VISIBLE);
                // A null member or "0" hides both views; any other value, for example "1", shows
                // the expiry date followed by 会员到期.
                if (member == null || member.equals("0")){ // 0不是会员
                    binding.vip.setVisibility(View.GONE);
                    binding.tvVipTime.setVisibility(View.GONE);
                }else {
                    binding.tvVipTime.setText(expireTimes + "会员到期");
                }
                // 判断会员图标是否为空
                if (TextUtils.isEmpty(nvIcon)){
                    binding.vip.setVisibility(View.GONE);
                } else{
                    Glide.with(this).load(nvIcon).into(binding.vip);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initListener() {
        // 在线客服
        binding.llZnKf.setOnClickListener(v -> {
            InitSdkUtils.initWxKefu(getActivity());
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 充值
        binding.ivMineTopup.setOnClickListener(v -> {
            startActivity(new Intent(getContext(),TopupCenterActivity.class));
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 人工客服
        binding.llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .asCustom(new CallMePopup(getActivity()))
                        .show();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        // 意见反馈
        binding.llYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                startActivity(FeedbackActivity.class);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        // 用户群
        binding.txtItem3.setOnClickListener(v -> {
            showChatDialog();
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 服务条款
        binding.txtItem4.setOnClickListener(v -> {
            String url = "https://www.app.example/service-agreement.html";
            UrlWebActivity.startUrlWebAct(getContext(), url, null);
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 隐私政策
        binding.txtItem5.setOnClickListener(v -> {
            String url = "https://www.app.example/privacy-policy.html";
            UrlWebActivity.startUrlWebAct(getContext(), url, null);
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 帮助与反馈页面
        binding.txtItem6.setOnClickListener(v -> {
            HelpLauncher.launchUrl(getActivity(),"https://support.qq.com/product/YOUR_PRODUCT_ID");
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 注销
        binding.txtItem7.setOnClickListener(v -> {
            showCancelDialog();
            ViewClickHookAop.trackViewOnClick(v);
        });
        // 退出
        binding.txtExit.setOnClickListener(v -> {
            showExitDialog();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    private void showChatDialog() {
        UserGroupDialog dialog = new UserGroupDialog(getContext());
        // The confirm button only closes the dialog.
        dialog.setYesOnclickListener(null, () -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showCancelDialog() {
        //弹出注销弹窗
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .asCustom(new CancelPopup(getActivity(),new CancelPopup.CancelPopupCallBack<String>(){
                    @Override
                    public void call() {
                        // The cancellation request is sent only when the popup reports
                        // confirmation through call().
                        viewModel.registerOut();
                    }
                }))
                .show();
    }

    private void showExitDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("退出登录？")
                .setMessage("确定要退出登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ToastUtils.showLong("已退出登录");
                        // The session keys are cleared before the activities are finished and
                        // login is opened, so the login screen does not start with the old token.
                        SpUtil.removeSp("token");
                        SpUtil.removeSp("userInfo");
                        SpUtil.removeSp("checkStyle");
                        // Closes the activities tracked by ActivityCollector before LoginActivity
                        // is started from this fragment.
                        ActivityCollector.finishAll();
                        startActivity(LoginActivity.class);
                        ViewClickHookAop.trackDialog(dialogInterface, i);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }



    @Override
    public void initViewObservable() {
        //监听剩余时长
        viewModel.remainingDurationEvent.observe(this, entity -> {
            // The value is in minutes; for example, 1500 becomes 1 day, 1 hour and 0 minutes
            // before formatting.
            int remainingDuration = entity.getRemainingDuration();
            String timeRem = MyTimeUtils.convertMinutesToDaysHoursMinutes(remainingDuration);
            binding.txtTimeRem.setText(timeRem);
        });
        //点击头像
        viewModel.personInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Re-reads the cache so the profile screen receives the latest copy, wrapped in a
                // Bundle under "bundle" as a Serializable extra.
                userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike onResume, hands the view model the layout that started the pull.
        viewModel.remainingDuration(refreshLayout);
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_new;
    }
    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is exposed to the layout.
        return BR.viewModel;
    }
}
