/*
 * Downloads an update APK from the given URL while showing its progress, then hands the file to
 * the installer. initPopupContent starts the download as soon as the popup content is built;
 * progress values go straight into the progress bar, and success or failure is posted as message 1
 * or 2 to a Handler that dismisses the popup and, on success, installs from the stored path.
 */
package com.brivofen.kuka.pup;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.maning.updatelibrary.InstallUtils;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.DownloadUtil;

public class ProgressBarPopupView extends CenterPopupView {
    Activity mActivity;
    String upUrl = "";
    private ProgressBar myProgressBar;

    /**
     * Bound to the thread that constructs the popup, so dismiss and the install call run there
     * rather than on the thread delivering download callbacks.
     */
    private final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dismiss();
                    installApk(upDownPath);
                    break;
                case 2:
                    dismiss();
                    break;
            }
        }
    };
    private String upDownPath = "";

    public ProgressBarPopupView(@NonNull Activity activity, String upUrl) {
        super(activity);
        this.mActivity = activity;
        this.upUrl = upUrl;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        myProgressBar = findViewById(R.id.myProgressBar);
        DownloadUtil.download(upUrl, new DownloadUtil.OnDownloadListener() {

            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(String filePath) {
                // Stored before the message is sent, since the handler reads this field rather
                // than the message to find the file.
                upDownPath = filePath;
                Log.e("aa", "---------upDownPath===" + upDownPath);
                Message message = new Message();
                message.what = 1;
                myHandler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
                myProgressBar.setProgress(progress);
            }

            /**
             * 下载失败
             */
            @Override
            public void onDownloadFailed(String errorMessage) {
                Message message = new Message();
                message.what = 2;
                myHandler.sendMessage(message);
            }
        });
    }

    /**
     * The installer's result reaches the user only as a short toast.
     */
    public void installApk(String filePath) {
        InstallUtils.installAPK(mActivity, filePath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(mActivity, "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(mActivity, "安装失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.up_progressbar_pop_view;
    }


}
