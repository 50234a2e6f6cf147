// Stand-in for the cloud-game SDK's HmcpVideoView: no stream; it keeps what it is told, and status reaches the host only through its listener.
package com.haima.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.haima.hmcp.HmcpManager;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.enums.TouchMode;
import com.haima.hmcp.listeners.HmcpPlayerListener;
import com.haima.hmcp.widgets.beans.VirtualOperateType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HmcpVideoView extends FrameLayout {
    private HmcpPlayerListener listener;
    private UserInfo userInfo;
    private String configInfo;
    private Bundle playBundle;
    private int playCount, entryQueueCount, exitQueueCount, reconnectionCount, restartPlayTime;
    private VirtualOperateType virtualDeviceType;
    private boolean showVirtualRawKey, keyboardShown, virtualKeyVibrate;
    private TouchMode touchMode;
    private float virtualDeviceAlpha = 1f;
    private final List<String> lifecycle = new ArrayList<>();

    public HmcpVideoView(Context context) {
        super(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) { this.listener = listener; }
    public HmcpPlayerListener getHmcpPlayerListener() { return listener; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public UserInfo getUserInfo() { return userInfo; }

    public void setConfigInfo(String configInfo) { this.configInfo = configInfo; }

    /** Opens a session: keeps the bundle and gives HmcpManager a new cloud id. */
    public void play(Bundle bundle) {
        // Nothing connects and the listener is never called here, unlike the SDK's view, which
        // starts the cloud game and reports its status through that listener.
        playBundle = bundle;
        playCount++;
        HmcpManager.getInstance().setCloudId(UUID.randomUUID().toString());
    }

    /** Plays again with the kept bundle. */
    public void play() { playCount++; }
    public Bundle getPlayBundle() { return playBundle; }
    public int getPlayCount() { return playCount; }

    public void entryQueue() { entryQueueCount++; }
    public int getEntryQueueCount() { return entryQueueCount; }
    public void exitQueue() { exitQueueCount++; }
    public int getExitQueueCount() { return exitQueueCount; }
    public void reconnection() { reconnectionCount++; }
    public int getReconnectionCount() { return reconnectionCount; }

    public void setVirtualDeviceType(VirtualOperateType type) { virtualDeviceType = type; }
    public VirtualOperateType getVirtualDeviceType() { return virtualDeviceType; }
    public void setVirtualDeviceAlpha(float alpha) { virtualDeviceAlpha = alpha; }
    public float getVirtualDeviceAlpha() { return virtualDeviceAlpha; }
    public void setShowVirtualRawKey(boolean show) { showVirtualRawKey = show; }
    public boolean isShowVirtualRawKey() { return showVirtualRawKey; }
    public void setTouchMode(TouchMode mode) { touchMode = mode; }
    public TouchMode getTouchMode() { return touchMode; }
    public void switchKeyboard(boolean show) { keyboardShown = show; }
    public boolean isKeyboardShown() { return keyboardShown; }
    public void setVirtualKeyVibrate(boolean vibrate) { virtualKeyVibrate = vibrate; }
    public boolean isVirtualKeyVibrate() { return virtualKeyVibrate; }

    public void onStart() { lifecycle.add("onStart"); }
    public void onRestart(int playTime) { lifecycle.add("onRestart"); restartPlayTime = playTime; }
    public int getRestartPlayTime() { return restartPlayTime; }
    public void onResume() { lifecycle.add("onResume"); }
    public void onPause() { lifecycle.add("onPause"); }
    public void onStop() { lifecycle.add("onStop"); }
    public void onDestroy() { lifecycle.add("onDestroy"); }
    /** Lifecycle calls in order, e.g. [onStart, onResume, onPause]. */
    public List<String> getLifecycleCalls() { return lifecycle; }
}
