/*
 * Shows a centered popup that displays a remote image and lets the user save that image to the
 * device gallery. When the content is set up, the URL given to the constructor is fetched on a
 * plain background thread, and the decoded bitmap is posted to the activity's UI thread for
 * display. Tapping the save button downloads the same URL again through an AsyncTask. The result
 * is then written, on the UI thread, as a new JPEG entry through MediaStore, and a toast reports
 * success or failure.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BuyPopup extends CenterPopupView {


    /**
     * Source of both the shown and the saved image; it is kept as a string and parsed into a URL
     * separately for each use.
     */
    private String imgUrl;
    /**
     * Kept so the background download thread can post to the UI thread through runOnUiThread.
     */
    private Activity activity;
    /**
     * Assigned in initPopupContent before requestImg starts its thread, so showImg always finds it
     * set.
     */
    ImageView img;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy;
    }


    public BuyPopup(@NonNull Activity activity, String imgUrl) {
        super(activity);
        this.activity = activity;
        this.imgUrl = imgUrl;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.img = this.findViewById(R.id.img_shop);
        // A malformed URL is only logged, so the image view stays empty, but the save button is
        // still wired and will fail on its own download.
        try {
            URL url = new URL(imgUrl);
            Log.d("BuyPopup", "updateImg：" + url);

            requestImg(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        this.findViewById(R.id.lb_save).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {

                downloadAndSaveImage(imgUrl);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

    }

    /**
     * Fetches the image a second time instead of reusing the displayed bitmap, so a save can work
     * even if the display load failed. doInBackground runs off the main thread, and onPostExecute
     * runs on the UI thread, where the MediaStore insert and the toast happen.
     */
    public void downloadAndSaveImage(final String imageUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    connection.setDoInput(true);
                    connection.connect();

                    // The try-with-resources closes the stream, and the finally block disconnects
                    // even if decoding throws.
                    try (InputStream inputStream = connection.getInputStream()) {
                        // decodeStream returns null rather than throwing when the bytes are not a
                        // decodable image.
                        return BitmapFactory.decodeStream(inputStream);
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A null result makes onPostExecute skip the save, so a failed download shows
                    // no toast at all.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    saveImageToGallery(bitmap);
                }
            }
        }.execute();
    }

    /**
     * Runs on a raw thread so the network read stays off the main thread; on IOException nothing
     * is displayed.
     */
    private void requestImg(URL url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp;
                try (InputStream in = url.openStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                    // bmp can be null for undecodable data, and setImageBitmap(null) then leaves
                    // the view blank.
                    showImg(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Views may only be touched on the UI thread, so the bitmap is handed over through the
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

    /**
     * The title is "IMG_" followed by the current time to the second in the pattern
     * yyyyMMdd_HHmmss, for example 8 date digits, an underscore and 6 time digits.
     */
    private void saveImageToGallery(Bitmap bitmap) {

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String imageFileName = timeFormat.format(new Date());

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, "IMG_" + imageFileName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image description");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");


        // insert creates the gallery row and returns its content URI; the image bytes are written
        // afterwards through that URI.
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


        try {
            OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri);

            // Quality 100 is the highest JPEG setting, and JPEG output has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.close();

            // Asks the media scanner to index the new entry, then shows the success toast.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(getContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException reaches this failure toast.
            Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }
}
