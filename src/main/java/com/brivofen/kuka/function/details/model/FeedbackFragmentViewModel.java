/*
 * Drives the feedback form in two network steps: uploadPicture sends an image file to the upload
 * endpoint and reports the returned file id through pictrueSuccessEven, and submitIdea posts the
 * type, content and that id, then signals submitSuccessEven on success. A failure in either step
 * only shows the server message as a short toast. No state is kept between the calls, so the
 * caller must hold the file id and pass it to submitIdea itself.
 */
package com.brivofen.kuka.function.details.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.http.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 意见反馈：上传图片得到 fileId（pictrueSuccessEven），提交反馈（submitSuccessEven）
 */
public class FeedbackFragmentViewModel extends BaseViewModel {
    public SingleLiveEvent<String> pictrueSuccessEven = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> submitSuccessEven = new SingleLiveEvent<>();

    public FeedbackFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    //上传图片
    public void uploadPicture(File file) {
        ApiClient.upload("app/file/upload", file, String.class, new ApiClient.CallBack<String>() {
            @Override
            public void success(String fileId) {
                pictrueSuccessEven.setValue(fileId);
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //提交反馈
    public void submitIdea(int type, String content, String fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("content", content);
        // HashMap accepts a null value, so a form submitted without a picture still builds the map
        // with a null fileId.
        map.put("fileId", fileId);
        ApiClient.post("app/feedback/submit", map, Object.class, new ApiClient.CallBack<Object>() {
            @Override
            public void success(Object data) {
                submitSuccessEven.call();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
