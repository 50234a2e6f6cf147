/*
 * Runs a top-up screen that shows the user's profile header, their time balances and a two-column
 * grid of products, and sends a chosen product on to BuyActivity. initData builds the grid and tab
 * listeners and fills the header from the profile cached in SpUtil under "userInfo". It then asks
 * the view model for balances and products, whose results come back through the LiveData events
 * observed in initViewObservable. The userInfo field is shared by the header code and the purchase
 * guard in the item click listener, and is read again from the cache after each profile update. A
 * lazily created ExchangePopup submits redeem codes, and a successful redeem closes it and reloads
 * balances.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.adapter.ProductAdapter;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.function.pup.ExchangePopup;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class TopupCenterActivity extends AppBaseActivity<ActivityTopupCenterBinding, TopupCenterViewModel> {

    /**
     * Created in initVp; the three list observers call setData on it, so they rely on initVp
     * having run first.
     */
    private ProductAdapter adapter;
    /**
     * Read from the cache at start and on each update_userinfor event; the item click guard reads
     * its member value.
     */
    private DPageBase<UserInfoBean> userInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TopupCenterViewModel initViewModel() {
        AppViewModelFactory appViewModelFactory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, appViewModelFactory).get(TopupCenterViewModel.class);
    }

    @Override
    public void initData() {
        initVp(new String[]{"时长卡", "会员"});
        // The cast assumes the object stored under "userInfo" is a DPageBase; a null result is
        // passed on, and initUserInfo then leaves the header as it is.
        userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");

        initUserInfo(userInfo);

        // Balances and products are requested separately, and each result arrives through its own
        // observed event.
        viewModel.remainingDuration();

        viewModel.getProductList("");
    }

    //初始化RecyclerView
    private void initVp(String[] title) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TopupCenterActivity.this, 2);

        binding.recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ProductAdapter(TopupCenterActivity.this, new ProductAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(ProductListBean productListBean) {
                //表示已经是此等级或更高等级VIP，用户不能重复操作
                String member = userInfo == null ? null : userInfo.getMember();
                // SVIP members are blocked from buying both SVIP and VIP goods, while VIP members
                // are blocked only from VIP. A VIP can still buy SVIP, and every other member
                // value, or no cached profile, reaches startBuy. The match is an exact string
                // comparison on the goods name.
                if ("SVIP".equals(member) && (productListBean.getGoodsName().equals("SVIP") || productListBean.getGoodsName().equals("VIP"))) {
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showLong("请勿重复购买");
                } else if ("VIP".equals(member) && (productListBean.getGoodsName().equals("VIP"))) {
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showLong("请勿重复购买");
                } else {
                    startBuy(productListBean.getId(), productListBean.getPayAmount(), productListBean.getGoodsName(), productListBean.getGoodsDescribe(), productListBean.getLabel(), productListBean.getOriginalPrice(), productListBean.getGoodsDescribe());
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // Tab one shows the product grid and hides the llHy section.
        binding.llTopupTab1.setOnClickListener(t -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llHy.setVisibility(View.GONE);
            // A missing or empty list1 triggers a fetch. Otherwise sc_Event is fired again, so its
            // observer reloads list1 into the adapter and restyles tab one without calling
            // getProductList again.
            if (viewModel.list1 == null || viewModel.list1.isEmpty()) {
                viewModel.getProductList("");
            } else {
                viewModel.sc_Event.call();
            }
        });
        // Tab two sends no request: it restyles both tabs here and swaps the grid for the llHy
        // section.
        binding.llTopupTab2.setOnClickListener(t -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
            binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#2A2E35"));
            binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
            binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
            binding.recyclerView.setVisibility(View.GONE);
            binding.llHy.setVisibility(View.VISIBLE);
        });
        binding.imQr.setOnClickListener(v -> scanCode());
        binding.ivMineTopup.setOnClickListener(v -> showExchangeOpup());
    }


    /**
     * Launches a WeChat mini program through the Open SDK. Any exception is caught and only
     * printed, so a failed launch leaves the screen unchanged and shows no message.
     */
    private void scanCode() {
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(TopupCenterActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            wxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //跳转到购买页
    private void startBuy(String id, String money, String totalTime, String timeLimit, String label, String old_money, String name) {
        // The extra keys follow startBuy's parameter order, not the product fields: goodsName
        // travels as totalTime, and goodsDescribe travels as both timeLimit and name.
        Intent intent = new Intent(TopupCenterActivity.this, BuyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("money", money);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("timeLimit", timeLimit);
        intent.putExtra("label", label);
        intent.putExtra("old_money", old_money);
        intent.putExtra("name", name);
        // The type extra is the same fixed string for every product, VIP goods included.
        intent.putExtra("type", "时长卡");
        // Request code 21 marks this launch in any result callback.
        startActivityForResult(intent, 21);
    }

    @Override
    public void initViewObservable() {
        // Each balance arrives in minutes and is formatted by MyTimeUtils. Only the remaining, VIP
        // and time values are written to the screen.
        viewModel.remainingDurationEvent.observe(TopupCenterActivity.this, bean -> {

            String free = MyTimeUtils.convertMinutesToDaysHoursMinutes(bean.getRemainingDuration());

            String dc = MyTimeUtils.convertMinutesToDaysHoursMinutes(bean.getDurationCard());

            String tc = MyTimeUtils.convertMinutesToDaysHoursMinutes(bean.getTimePeriodCard());

            String cd = MyTimeUtils.convertMinutesToDaysHoursMinutes(bean.getCycleCard());

            String jt = MyTimeUtils.convertMinutesToDaysHoursMinutes(bean.getTime());

            String vip = MyTimeUtils.convertMinutesToDaysHoursMinutes(bean.getVipTIme());

            binding.tvTimeRem.setText(free);
            binding.vipTime.setText(vip);
            binding.tvFreeTime.setText(jt);
        });

        viewModel.exchangeCodeSuccessEvent.observe(TopupCenterActivity.this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // getOrCreateExchangePopup returns the cached instance, so this dismisses the same
                // popup that showExchangeOpup displayed.
                getOrCreateExchangePopup().dismiss();

                // Reloads balances so a redeemed code shows up at once.
                viewModel.remainingDuration();
            }
        });

        // Each list observer ignores its payload and reads the matching list held on the view
        // model: list1 here, list2 and list3 below.
        viewModel.sc_Event.observe(TopupCenterActivity.this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list1);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#2A2E35"));
                binding.llTopupTab1Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab1Rect.setBackgroundColor(Color.parseColor("#2A2E35"));
            }
        });
        // Loads list2 and highlights tab two, the same styling the tab two click applies directly.
        viewModel.zq_Event.observe(TopupCenterActivity.this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list2);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#2A2E35"));
                binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#2A2E35"));

            }
        });
        // Loads list3 and clears the highlight from both tabs, since neither tab stands for this
        // list.
        viewModel.sd_Event.observe(TopupCenterActivity.this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list3);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);

            }
        });

        // The header is drawn from the event's bean, while the userInfo field is read again from
        // the cache. The purchase guard therefore uses whatever the cache holds at that moment.
        viewModel.update_userinfor.observe(TopupCenterActivity.this, bean -> {
            userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
            initUserInfo(bean);
        });
    }

    /**
     * A null bean leaves the header untouched.
     */
    private void initUserInfo(DPageBase<UserInfoBean> bean) {
        if (bean != null) {
            String photo = bean.getAvatar();
            String name = bean.getNickName();
            String phone = bean.getMobile();
            String vip = bean.getNvIcon();
            String member = bean.getMember();
            //用户头像赋值
            if (!TextUtils.isEmpty(photo)) {
                // The placeholder shows until Glide finishes loading the avatar.
                Glide.with(this).load(photo).placeholder(R.mipmap.pft).into(binding.cvUserPhoto);
            } else {

                binding.cvUserPhoto.setImageResource(R.mipmap.pft);
            }

            // Only a null nickname gets the placeholder text; an empty one is shown as empty.
            if (name == null) {
                binding.tvUserName.setText("暂未设置");

            } else {
                binding.tvUserName.setText(name);

            }
            //赋值手机号码
            binding.tvPhone.setText(phone);
            // Reset to visible before the check, so a redraw after an update can show the icon
            // again after an earlier call hid it.
            binding.vip.setVisibility(View.VISIBLE);

            // The member icon shows only when nvIcon holds an address, and is loaded from it.
            if (TextUtils.isEmpty(vip)) {
                binding.vip.setVisibility(View.GONE);
            } else {
                Glide.with(TopupCenterActivity.this).load(vip).into(binding.vip);
            }


        }
    }

    /**
     * Created on first use and then reused, so popup state and the dismiss in the success observer
     * refer to one instance.
     */
    private ExchangePopup exchangePopup;

    private void showExchangeOpup() {
        // Each call builds a new XPopup wrapper around the cached ExchangePopup.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asCustom(getOrCreateExchangePopup())
                .show();
    }

    private ExchangePopup getOrCreateExchangePopup() {
        if (null == exchangePopup) {
            // The callback sends the entered code to viewModel.exchangeCode; success is reported
            // through exchangeCodeSuccessEvent.
            exchangePopup = new ExchangePopup(TopupCenterActivity.this, code -> viewModel.exchangeCode(code));
        }
        return exchangePopup;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        viewModel.remainingDuration();
        viewModel.userInfo();
    }
}
