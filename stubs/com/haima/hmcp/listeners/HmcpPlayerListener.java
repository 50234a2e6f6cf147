// Stand-in for the cloud-game SDK's HmcpPlayerListener: the callbacks a player host receives.
package com.haima.hmcp.listeners;

import com.haima.hmcp.enums.CloudPlayerKeyboardStatus;
import com.haima.hmcp.enums.ErrorType;
import com.haima.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    /** jsonString: {StatusCallbackUtil.STATUS: int, StatusCallbackUtil.DATA: string}. */
    void HmcpPlayerStatusCallback(String jsonString);

    void onMessage(String s);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onCloudDeviceStatus(String s);

    void onInputMessage(String msgJson);

    void onInputDevice(int type, int deviceId);

    void onInterceptIntent(String s);

    void onNetworkChanged(NetWorkState netWorkState);

    void onError(ErrorType errorType, String message);

    void onMiscResponse(String s);

    void onPermissionNotGranted(String s);

    void onSuccess();

    void onPlayStatus(int status, long playTime, String message);

    void onPlayerError(String code, String msg);

    void onSceneChanged(String message);

    void onExitQueue();
}
