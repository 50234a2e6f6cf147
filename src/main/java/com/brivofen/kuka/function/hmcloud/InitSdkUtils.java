/*
 * Opens WeChat customer-service chat through the WeChat Open SDK. Each call builds a fresh API
 * client and request, and the boolean returned by sendReq is ignored.
 */
package com.brivofen.kuka.function.hmcloud;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class InitSdkUtils {

    /**
     * 打开微信客服; without WeChat installed sendReq only returns false.
     */
    public static void initWxKefu(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        api.sendReq(req);
    }
}
