/*
 * GET with a query, form POST and single-file multipart upload each build an OkHttp request and
 * hand it to send, the one place that adds the token, enqueues on the shared client and unpacks
 * the reply. For each request, either failure runs (network error, non-200 status, any parse
 * error) or success runs with the converted data.
 */
package com.brivofen.kuka.app.http;

import android.os.Handler;
import android.os.Looper;

import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.ContextUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 后台接口请求：地址取自 base_url，请求头带 token，应答 {status, msg, data}，status 200 为成功，回调在主线程
 */
public class ApiClient {

    public interface CallBack<T> {
        void success(T data);

        void failure(String msg);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * HttpUrl.get throws on the caller's thread, not through the callback, if base_url plus path
     * is not a valid http(s) URL; a null query map sends the bare URL.
     */
    public static <T> void get(String path, Map<String, String> query, Type type, CallBack<T> callBack) {
        HttpUrl.Builder url = HttpUrl.get(url(path)).newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(url.build()), type, callBack);
    }

    public static <T> void post(String path, Map<String, String> form, Type type, CallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            // A null value is posted as an empty field, e.g. {nick=null} sends nick= with nothing
            // after it.
            for (Map.Entry<String, String> e : form.entrySet()) body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        send(new Request.Builder().url(url(path)).post(body.build()), type, callBack);
    }

    public static <T> void upload(String path, File file, Type type, CallBack<T> callBack) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        send(new Request.Builder().url(url(path)).post(body), type, callBack);
    }

    private static String url(String path) {
        return ContextUtils.getSharedContext().getString(R.string.base_url) + path;
    }

    private static <T> void send(Request.Builder request, Type type, CallBack<T> callBack) {
        // The token is read on every send, so a token stored after login applies to the next call;
        // with none stored, the header is empty.
        request.header("token", SpUtil.readString("token", ""));
        client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.failure("网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonElement msg = json.get("msg");
                    String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                    // Only the body's status decides, not the HTTP code: HTTP 200 with status 401
                    // calls failure with msg, and a missing status throws into the catch.
                    if (json.get("status").getAsInt() != 200) {
                        handler.post(() -> callBack.failure(message));
                        return;
                    }
                    // A missing or JSON null data field yields null, so success can receive null.
                    T data = gson.fromJson(json.get("data"), type);
                    handler.post(() -> callBack.success(data));
                } catch (Exception e) {
                    handler.post(() -> callBack.failure("数据解析失败"));
                } finally {
                    // Runs on every path, including the early return, so the response is always
                    // closed.
                    response.close();
                }
            }
        });
    }
}
