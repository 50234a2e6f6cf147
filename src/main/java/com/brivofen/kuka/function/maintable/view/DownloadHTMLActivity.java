/*
 * Runs a WeChat QR-code login. On creation it registers the app with the WeChat API, gets a
 * diff-device OAuth object and asynchronously fetches a timestamp, nonce string and signature from
 * the app's backend. login() hands those three values to the OAuth object with this activity as
 * listener. The SDK callbacks then deliver the QR image, which is shown in the ImageView, and
 * report the scan and finish events to the log. The three signature fields are written by the
 * network callback and read by login, so authorization cannot start until a fetch has succeeded.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.push.aop.PushHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadHTMLActivity extends Activity implements OAuthListener {

    private IWXAPI api;
    IDiffDevOAuth oauth;
    // 应用的场景值
   private final String scope = "snsapi_userinfo"; // 通常设置为snsapi_userinfo
    // 随机字符串，用于校验请求的合法性
    private String noncestr ="";
    // 时间戳，用于校验请求的合法性
    private String timestamp ="";
    /**
     * Stays empty until a backend response has been parsed; login treats an empty value as "not
     * fetched yet".
     */
    private String signature="";
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_html);
        regToWx();
        oauth = DiffDevOAuthFactory.getDiffDevOAuth();
        // Returns at once; the three values arrive later on the main thread, so a tap on login
        // before then only triggers another fetch.
        getsignature();

        imageView=findViewById(R.id.iv_qrcode);

    }


    public void login(View view) {
        // 签名还没拿到（请求未返回或失败）时重新请求，不用空参数发起授权
        if (signature.isEmpty()) {
            getsignature();
            return;
        }
        // Passing this as the OAuthListener routes the QR image, the scan event and the final
        // result back into the three callbacks below.
        oauth.auth("YOUR_WECHAT_APP_ID", scope, noncestr, timestamp, signature, this);
    }

    /**
     * Decodes the whole array; BitmapFactory returns null for bytes that are not a decodable
     * image, and a null array would throw, which is why the caller checks first.
     */
    public static Bitmap convertByteArrayToBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {
        Log.e("wwqq", "onAuthGotQrcode回调  " + s);

        // Without bytes the ImageView keeps whatever it showed before.
        if (bytes!=null){
            imageView.setImageBitmap(convertByteArrayToBitmap(bytes));
        }



        getFilesDir();

    }

    @Override
    public void onQrcodeScanned() {
        Log.e("wwqq", "onQrcodeScanned  ");
    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {
        Log.e("wwqq", "onAuthFinish  " + oAuthErrCode);
    }



    /**
     * 请求扫码登录所需的 timestamp、noncestr 和 signature
     */
    private void getsignature(){
        OkHttpClient client = new OkHttpClient();
        // Falls back to an empty token, which is still sent as the header.
        String token = SpUtil.readString("token", "");
        // Strips any trailing slashes so the path below joins with exactly one slash; a base
        // ending in "api//" becomes "api", giving ".../api/app/scanCode/auth?type=kuka".
        String baseUrl = getString(R.string.base_url).replaceAll("/+$", "");
        String interfaceUrl = "/app/scanCode/auth";
        String paramName = "type";
        String paramValue = "kuka";
        // 构建完整的 URL
        String url = baseUrl + interfaceUrl + "?" + paramName + "=" + paramValue;

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", token)
                .build();



        // 异步请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logs; the signature fields stay as they were, so the next login tap
                // requests again.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread; string() reads the whole body in one go.
                String responseBody = response.body().string();
                Log.e("wwqq", " -> " + response.code());

                try {
                    // 解析 JSON 字符串
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // The status is printed but not checked, so the data object is parsed whatever
                    // its value; a missing key throws and ends in the catch.
                    int status = jsonObject.getInt("status");
                    System.out.println("Status: " + status);

                    // 解析嵌套的 data 对象
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Any missing key throws before the UI-thread write, so the fields are never
                    // partly updated.
                    String newTimestamp = data.getString("timestamp");
                    String newNoncestr = data.getString("noncestr");
                    String newSignature = data.getString("signature");
                    // 在主线程一起写入，login 读到的三个值总是同一次返回的
                    runOnUiThread(() -> {
                        timestamp = newTimestamp;
                        noncestr = newNoncestr;
                        signature = newSignature;
                    });
                } catch (JSONException e) {
                    // A malformed response is only logged and leaves the previous values in place.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @AutoTrackAnnotationInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the push analytics hook after the normal handling.
        PushHookAop.onNewIntent(this, intent);
    }

}
