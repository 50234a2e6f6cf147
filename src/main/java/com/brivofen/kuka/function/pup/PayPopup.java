/*
 * Shows a centered popup that loads a remote image into an ImageView, with a single close control.
 * The image is fetched on a plain background thread when the content is set up, and the decoded
 * bitmap is posted to the activity's UI thread. A malformed URL or a failed read leaves the view
 * empty.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class PayPopup extends CenterPopupView {


    /**
     * Holds the constructor's imgUrl argument and is parsed into a URL once, in initPopupContent.
     */
    private final String goodsUrl;
    /**
     * Kept so the download thread can post the bitmap to the UI thread.
     */
    private final Activity activity;
    ImageView img;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay;
    }

    public PayPopup(@NonNull Activity activity, String imgUrl) {
        super(activity);
        this.goodsUrl = imgUrl;
        this.activity = activity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();


        this.img = this.findViewById(R.id.img_pay);
        // A MalformedURLException is only logged, and no download is started.
        try {
            URL url = new URL(goodsUrl);
            requestImg(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        this.findViewById(R.id.pay_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

    }

    /**
     * Reads and decodes off the main thread; on IOException nothing is shown.
     */
    private void requestImg(URL imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp;
                try (InputStream in = imgUrl.openStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                    // bmp can be null for undecodable data, which leaves the view blank.
                    showImg(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The ImageView may only be updated on the UI thread, so the bitmap is handed over through the
     * activity.
     */
    private void showImg(Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img.setImageBitmap(bitmap);
            }
        });
    }
}
