/*
 * Runs a full-screen cloud game session. jumpActivity packs the chosen game's fields into an
 * Intent, and onCreate reads them back, wires the on-screen switches and the menu button to the
 * HmcpVideoView, then calls startPlay to send a play Bundle. From then on the SDK drives the
 * screen through HmcpPlayerStatusCallback, whose integer status codes open or update a queue
 * popup, close it, show dialogs that end the session, or ask the view to queue, replay or
 * reconnect. onStart through onDestroy hand each lifecycle step to the video view before calling
 * the superclass. Any change in system UI visibility re-applies immersive flags, so the navigation
 * bar stays hidden.
 */
package com.brivofen.kuka.function.hmcloud;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.haima.hmcp.HmcpManager;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus;
import com.haima.hmcp.enums.ErrorType;
import com.haima.hmcp.enums.NetWorkState;
import com.haima.hmcp.enums.ScreenOrientation;
import com.haima.hmcp.enums.TouchMode;
import com.haima.hmcp.listeners.HmcpPlayerListener;
import com.haima.hmcp.utils.StatusCallbackUtil;
import com.haima.hmcp.widgets.HmcpVideoView;
import com.haima.hmcp.widgets.beans.VirtualOperateType;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.GameOverBean;
import com.brivofen.kuka.data.bean.HaiMaUserInfo;
import com.brivofen.kuka.data.bean.HmErrorBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HmWaitBean;
import com.brivofen.kuka.function.pup.HmWaitPopup;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the video view's HmcpPlayerListener, so every SDK callback lands in this class,
 * though most of them are left empty.
 */
public class HmCloudMainActivity extends AppCompatActivity implements HmcpPlayerListener, View.OnSystemUiVisibilityChangeListener {
    private static final String TAG = HmCloudMainActivity.class.getSimpleName();

    private TextView tv_cid;
    private Switch controller;
    private RelativeLayout ll_x86_switch;
    private Switch switch_raw_key;
    private RadioGroup rg_touch_mode;
    private LinearLayout bt_config_menu;

    /**
     * The SDK player view. Every switch, menu item, status branch and lifecycle method acts
     * through it, and startPlay only issues a play request when it was found in the layout.
     */
    private HmcpVideoView hmcpVideoView;
    /**
     * Created on the first queue message and reused for later ones, so later messages change its
     * text instead of stacking new popups.
     */
    private HmWaitPopup waitPopup;
    /**
     * Time budget read from the keyPlayTime extra. It is multiplied by 1000 wherever it is handed
     * to the view, except inside protoData.
     */
    private long playTime;
    /**
     * A value of 1 picks the x86 bid and shows the keyboard, vibration and virtual pad rows in the
     * menu. Any other value picks the arm bid and hides those rows.
     */
    private int type;
    private boolean isPortrait;
    private String curGamePackageName ;
    private String curAppChannel;

    /**
     * userToken comes from SpUtil under "token", with an empty-string fallback. The other three
     * come from Intent extras.
     */
    private String userID ;
    private String userToken ;
    private String userChannelCode ;
    private String cToken ;

    private Gson gson = new Gson();
    /**
     * Holds the menu checkbox state so each newly built popup opens with the last choice. It
     * starts as true.
     */
    private boolean isShow = true;
    /**
     * Sent in the play Bundle as 1080 wide and 1920 high, whatever isPortrait is.
     */
    int viewResolutionWidth = 1080;
    int viewResolutionHeight = 1920;

    boolean showSb = true;


    /**
     * The extra keys written here must match those read in onCreate; keyPlayTime, for example, is
     * read back with getLong. The user token is not passed, because onCreate reads it from SpUtil.
     */
    public static void jumpActivity(Context context, HmOpenGameBean bean) {
        Intent intent = new Intent(context, HmCloudMainActivity.class);
        intent.putExtra("game_type", bean.getType());
        intent.putExtra("keyAppPackageName", bean.getGamePackageName());
        intent.putExtra("keyPlayTime",  bean.getRemainingDuration());
        intent.putExtra("keyIsPortrait", bean.isPortrait());
        intent.putExtra("keyAppChannel", bean.getAppChannel());
        intent.putExtra("key_user_id", bean.getUserID());
        intent.putExtra("key_user_channel", bean.getChannelCode());
        intent.putExtra("c_token", bean.getctoken());
        context.startActivity(intent);
    }

    /**
     * Window features must be requested before setContentView, which is why the title and
     * fullscreen calls come first. The fields are filled from the extras before startPlay runs,
     * because it reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //隐藏底部导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Every later system UI change goes to onSystemUiVisibilityChange, which hides the bars
        // again after the user swipes them in.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);

        // Expects the extras that jumpActivity puts. A missing key reads as 0, false or null.
        Bundle extras = getIntent().getExtras();
        type = extras.getInt("game_type");
        Log.d("haimtype",type + "");
        curGamePackageName = extras.getString("keyAppPackageName");
        curAppChannel = extras.getString("keyAppChannel");
        Log.d("haimcurAppChannel",curAppChannel + "");
        playTime = extras.getLong("keyPlayTime");
        isPortrait = extras.getBoolean("keyIsPortrait");

        userID = extras.getString("key_user_id");
        userChannelCode = extras.getString("key_user_channel");
        userToken = SpUtil.readString("token", "");
        cToken = extras.getString("c_token");

        setContentView(R.layout.hm_activity_play);
        hmcpVideoView = findViewById(R.id.hmcpVideoView);
        // Makes this activity receive the view's status JSON and its other listener callbacks.
        hmcpVideoView.setHmcpPlayerListener(this);
        ll_x86_switch = findViewById(R.id.ll_x86_switch);
        controller = findViewById(R.id.controller);
        switch_raw_key = findViewById(R.id.switch_raw_key);
        bt_config_menu = findViewById(R.id.bt_config_menu);
        tv_cid = findViewById(R.id.tv_cid);

        controller.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // On shows the XBOX stick, off removes it.
                hmcpVideoView.setVirtualDeviceType(isChecked ? VirtualOperateType.VIRTUAL_STICK_XBOX : VirtualOperateType.NONE);
                // Each handler here ends with a ViewClickHookAop call, made after the player has
                // been updated, that reports the interaction for analytics tracking.
                ViewClickHookAop.trackViewOnClick(compoundButton);
            }
        });
        switch_raw_key.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Passes the checked state straight to setShowVirtualRawKey.
                hmcpVideoView.setShowVirtualRawKey(isChecked);
                ViewClickHookAop.trackViewOnClick(compoundButton);
            }
        });
        rg_touch_mode = findViewById(R.id.rg_touch_mode);
        rg_touch_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the two handled buttons keeps this default. Clearing
                // the group, for example, reports -1 and sets TOUCH_MODE_NONE.
                TouchMode touchMode = TouchMode.TOUCH_MODE_NONE; // 默认为没有触摸
                if (checkedId == R.id.rb_mouse_mode) {
                    touchMode = TouchMode.TOUCH_MODE_MOUSE;
                } else if (checkedId == R.id.rb_touch_screen_mode) {
                    touchMode = TouchMode.TOUCH_MODE_SCREEN;
                }
                hmcpVideoView.setTouchMode(touchMode);
                ViewClickHookAop.trackRadioGroup(group, checkedId);
            }
        });

        bt_config_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // A new popup is built on every click, using the type captured in onCreate to
                // decide which rows are shown.
                initPopWindow(type,bt_config_menu);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        startPlay();
    }

    /**
     * 开始游戏
     */
    private void startPlay() {
        // Without the view, nothing is sent and no status callbacks can arrive.
        if (hmcpVideoView != null) {
            Log.e(TAG, "startPlay");
            UserInfo data = new UserInfo();
            data.userId = userID;
            data.userToken = userToken;
            // User info and config are applied to the view before the play request is issued.
            hmcpVideoView.setUserInfo(data);
            // 设置客户端配置参数信息
            hmcpVideoView.setConfigInfo(HmCloudConstant.config);
            Bundle bundle = new Bundle();
            // Stored as a Serializable enum; isPortrait false gives LANDSCAPE.
            bundle.putSerializable("orientation", isPortrait ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
            // A type of 1 picks the x86 bid; 0 or any other value picks the arm bid.
            bundle.putString(HmcpManager.GAME_BID, type == 1 ? HmCloudConstant.mBid_X86: HmCloudConstant.mBid_arm);
            bundle.putString(HmcpManager.CHANNEL_ID, HmCloudConstant.mChannelID);
            // Scaled by 1000, so a playTime of 90 is sent as 90000.
            bundle.putLong("playTime", playTime * 1000);
            bundle.putInt("priority", HmCloudConstant.PRIORITY);
            bundle.putString("appName", curGamePackageName);
            bundle.putString("appChannel", curAppChannel);
            bundle.putString("cToken", cToken);
            bundle.putString("extraId", HmCloudConstant.mExtraID);
            bundle.putInt("viewResolutionWidth", viewResolutionWidth);
            bundle.putInt("viewResolutionHeight", viewResolutionHeight);
            bundle.putInt("streamType", 1);
            // Gson turns a HaiMaUserInfo holding the user id, channel code and unscaled playTime
            // into JSON, so this copy of the time is 1000 times smaller than the "playTime" entry
            // above.
            bundle.putString("protoData", gson.toJson(new HaiMaUserInfo(userID,userChannelCode,playTime)));
            Log.d("BundleContent:userID", userID);
            hmcpVideoView.play(bundle);
        }
    }

    /**
     * 显示配置菜单弹窗
     */
    private void initPopWindow(final int type,View location) {

        // 加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.hm_pop_menu, null, false);
        // Looked up in the freshly inflated layout, so the handlers below belong to this popup
        // instance only.
        TextView tv_exit_play=  view.findViewById(R.id.tv_exit_play);
        TextView tv_keyboard_show=  view.findViewById(R.id.tv_keyboard_show);
        TextView tv_keyboard_hidden=  view.findViewById(R.id.tv_keyboard_hidden);
        TextView tv_open_vibrate=   view.findViewById(R.id.tv_open_vibrate);
        TextView tv_close_vibrate=  view.findViewById(R.id.tv_close_vibrate);
        TextView tv_wx_service=  view.findViewById(R.id.tv_wx_service);
        CheckBox virtualGamePad = view.findViewById(R.id.ck_show_vitual);
        // Set before the listener is attached, so restoring the saved state does not fire the
        // handler.
        virtualGamePad.setChecked(isShow);

        // Exit and customer service rows show for every type. The keyboard, vibration and virtual
        // pad rows show only for type 1.
        if(type == 1){
            tv_keyboard_show.setVisibility(View.VISIBLE);
            tv_keyboard_hidden.setVisibility(View.VISIBLE);
            tv_open_vibrate.setVisibility(View.VISIBLE);
            tv_close_vibrate.setVisibility(View.VISIBLE);
            virtualGamePad.setVisibility(View.VISIBLE);
        }else {
            tv_keyboard_show.setVisibility(View.GONE);
            tv_keyboard_hidden.setVisibility(View.GONE);
            tv_open_vibrate.setVisibility(View.GONE);
            tv_close_vibrate.setVisibility(View.GONE);
            virtualGamePad.setVisibility(View.GONE);
        }

        // 创建PopupWindow
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false consumes no touch, so every touch goes on to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown below the menu button, shifted 50 px to the right.
        popupWindow.showAsDropDown(location,50,0);

        tv_exit_play.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Finishing the activity leads to onDestroy, which releases the video view.
                HmCloudMainActivity.this.finish();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        tv_keyboard_show.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // true asks the view to show the cloud keyboard; the next handler passes false to
                // hide it.
                hmcpVideoView.switchKeyboard(true);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        tv_keyboard_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                hmcpVideoView.switchKeyboard(false);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        tv_open_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // Turns on vibration for the virtual keys; the next handler turns it off.
                hmcpVideoView.setVirtualKeyVibrate(true);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        tv_close_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                hmcpVideoView.setVirtualKeyVibrate(false);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        tv_wx_service.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Opens customer service through InitSdkUtils, with this activity as the context.
                InitSdkUtils.initWxKefu(HmCloudMainActivity.this);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        virtualGamePad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved so the next popup opens with this choice. Checked shows the XBOX stick;
                // unchecked removes the virtual device.
                isShow = isChecked;
                if(isShow) {
                    hmcpVideoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX);
                }else {
                    hmcpVideoView.setVirtualDeviceType(VirtualOperateType.NONE);
                }
                ViewClickHookAop.trackViewOnClick(buttonView);
            }
        });

    }

    @Override
    public void onMessage(String s) {
        // Messages are only logged.
        Log.e(TAG, "onMessage: " + s);
    }

    @Override
    public void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus cloudPlayerKeyboardStatus) {

    }

    /**
     * Parses the status JSON and switches on its STATUS int. Some branches decode the DATA string
     * into a bean with Gson. Codes not listed are ignored, and malformed JSON is caught and only
     * printed, so a bad message never ends the session.
     */
    @Override
    public void HmcpPlayerStatusCallback(String jsonString) {
        Log.e("wwqq", jsonString);
        try {
            JSONObject json = new JSONObject(jsonString);
            int status = json.getInt(StatusCallbackUtil.STATUS);
            switch (status) {
                case 13: {  //进入了队列
                    Log.e("wwqq", "进⼊队列消息");
                    // DATA supplies the message and index shown in the wait popup.
                    HmWaitBean hmWaitBean = gson.fromJson(json.getString(StatusCallbackUtil.DATA), HmWaitBean.class);
                    if (waitPopup == null) {
                        // Built once. Only the message is refreshed later, so the index stays the
                        // one from the first queue message.
                        waitPopup = new HmWaitPopup(
                                this,
                                hmWaitBean.getMessage(),
                                hmWaitBean.getIndex(),
                                () -> {
                                    // The popup's callback asks the view to leave the queue.
                                    hmcpVideoView.exitQueue();
                                }
                                );
                    }
                    // Shown only when not already visible. Outside touches and back do not dismiss
                    // it, so it closes only through code or its own callback.
                    if (!waitPopup.isShow()) {
                        new XPopup.Builder(this)
                                .hasShadowBg(true)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(waitPopup)
                                .show();
                    }
                    // Also runs right after creation, which rewrites the text with the same
                    // message.
                    waitPopup.updateWaitText(hmWaitBean.getMessage());
                    break;
                }
                case 7: {  //需要排队
                    Log.e("wwqq", "需要排队,开始进入队列");
                    // Responds by asking the view to join the queue.
                    hmcpVideoView.entryQueue();
                    break;
                }
                case 102: {   //排队结束，关闭等待弹窗
                    // Sets the virtual controls to 0.4 opacity, logs the cloud id, and closes the
                    // wait popup if it is showing. A null popup means no queue message came first.
                    hmcpVideoView.setVirtualDeviceAlpha(0.4f);
                    String cloudID = HmcpManager.getInstance().getCloudId();
                    Log.d("BundleContent:userID", cloudID);
                    if (waitPopup != null) {
                        if (waitPopup.isShow()) {
                            waitPopup.dismiss();
                        }
                    }
                    break;
                }
                case 15: {   //游戏时间到
                    Log.e("wwqq", "游戏时间到");
                    // DATA is decoded as a GameOverBean. A null bean shows no dialog, and the
                    // session screen stays open.
                    GameOverBean errorBean = gson.fromJson(json.getString(StatusCallbackUtil.DATA), GameOverBean.class);
                    if (errorBean != null) {
                        // Confirming the dialog finishes the activity.
                        MyCustomDialog.showAlertDialog(HmCloudMainActivity.this,
                                "提示",
                                errorBean.getErrorMessage(),
                                new MyCustomDialog.ClickInDialog1() {
                                    @Override
                                    public void onClickPositive(DialogInterface dialog) {
                                        HmCloudMainActivity.this.finish();
                                    }
                                });
                    }
                    break;
                }
                case 1: {
                    Log.e(TAG, "HmcpPlayerStatusCallback: STATUS_PLAY_INTERNAL");
                    // Uses the no-argument play(), unlike the Bundle call in startPlay.
                    hmcpVideoView.play();
                    break;
                }
                case 11:{   //长时间无操作
                    // Shows a fixed message, and confirming finishes the activity, as in the other
                    // dialog branches.
                    MyCustomDialog.showAlertDialog(
                            HmCloudMainActivity.this,
                            "提示",
                            "由于您长时间无操作，已为您结束游戏，结束游戏后不计算时长。",
                            new MyCustomDialog.ClickInDialog1() {
                                @Override
                                public void onClickPositive(DialogInterface dialog) {
                                    HmCloudMainActivity.this.finish();
                                }
                            });
                    break;
                }
                case 29: {    //错误码回调
                    // DATA is decoded as an HmErrorBean; its message is the dialog text, and a
                    // null bean shows nothing.
                    HmErrorBean errorBean = gson.fromJson(json.getString(StatusCallbackUtil.DATA), HmErrorBean.class);
                    if (errorBean != null) {
                        MyCustomDialog.showAlertDialog(HmCloudMainActivity.this,
                                "提示",
                                errorBean.getErrorMessage(),
                                new MyCustomDialog.ClickInDialog1() {
                                    @Override
                                    public void onClickPositive(DialogInterface dialog) {
                                        HmCloudMainActivity.this.finish();
                                    }
                                });
                    }
                    break;
                }
                case 5: {   //重新连接
                    // Asks the view to reconnect. Codes 8 and 9 below only log.
                    hmcpVideoView.reconnection();
                    break;
                }
                case 8: {
                    Log.e("wwqq", "开始重新连接");
                    break;
                }
                case 9: {
                    Log.e("wwqq", "重连失败");
                    break;
                }
            }
        } catch (JSONException e) {
            // Printed only; the callback returns without acting on the message.
            e.printStackTrace();
        }
    }

    @Override
    public void onCloudDeviceStatus(String s) {

    }

    @Override
    public void onInputMessage(String msgJson) {
    }

    @Override
    public void onInputDevice(int type, int devicedId) {
    }

    @Override
    public void onInterceptIntent(String s) {
    }

    @Override
    protected void onStart() {
        // Each lifecycle method calls the matching view method first, then the superclass.
        hmcpVideoView.onStart();
        super.onStart();

    }

    @Override
    protected void onRestart() {
        // Coming back from stop passes playTime scaled by 1000 and cast to int, so 90 becomes
        // 90000.
        hmcpVideoView.onRestart((int) (playTime * 1000));
        super.onRestart();
    }

    @Override
    protected void onResume() {
        hmcpVideoView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        hmcpVideoView.onPause();
        Log.d(TAG, "onPause");

        super.onPause();
    }

    @Override
    protected void onStop() {
        hmcpVideoView.onStop();
        Log.d(TAG, "onStop");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK view before the activity is torn down.
        if(hmcpVideoView != null)
            hmcpVideoView.onDestroy();
        Log.d(TAG, "onDestroy");

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls the superclass. setIntent is not called, so getIntent keeps returning the
        // launch Intent.
        super.onNewIntent(intent);
    }

    /**
     * Starts false and is never changed in this class. As a result back presses are swallowed, and
     * the session ends only through the exit menu item or a dialog.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // The default back handling, which would finish the activity, runs only while the flag is
        // true.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        }
    }

    /**
     * These callbacks are accepted but do nothing. Errors reach the user only through status 29 in
     * HmcpPlayerStatusCallback.
     */
    @Override
    public void onNetworkChanged(NetWorkState netWorkState) {
    }

    @Override
    public void onError(ErrorType errorType, String message) {
    }

    @Override
    public void onMiscResponse(String s) {
    }

    @Override
    public void onPermissionNotGranted(String s) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onPlayStatus(int status, long playTime, String message) {
    }

    @Override
    public void onPlayerError(String code, String msg) {
    }

    @Override
    public void onSceneChanged(String message) {
    }

    @Override
    public void onExitQueue() {
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        // Any visibility change, including the bars coming back, re-applies the hiding flags.
        setHideVirtualKey();
    }

    private void setHideVirtualKey() {
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment. The LAYOUT flags lay content
        // out as if the bars were absent, so the video does not resize when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
