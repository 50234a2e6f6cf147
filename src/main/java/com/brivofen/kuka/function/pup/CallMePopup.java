/*
 * Shows a contact popup with two QR code images and a call button. A long press on either QR view
 * decodes a bundled mipmap resource, writes it to the gallery as a JPEG through MediaStore and
 * recycles the decoded bitmap. The call button opens the system dialer with a fixed number filled
 * in. The activity from the constructor is used only to start the dialer.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CallMePopup extends CenterPopupView {


    /**
     * Used only as the context for startActivity when dialing.
     */
    private final Activity activity;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_call_me;
    }

    public CallMePopup(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        // Returning true consumes the long press, so no click is also delivered to this view.
        findViewById(R.id.erweima2).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A fresh bitmap is decoded on each long press, so recycling it after the save
                // does not affect the image shown in the layout.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_2);

                saveImageToGallery(bitmap);
                return true;
            }
        });

        findViewById(R.id.erweima3).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode3);

                saveImageToGallery(bitmap);

                return true;
            }
        });

        this.findViewById(R.id.lb_call_me).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                if (!TextUtils.isEmpty("4000000000")) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    // The tel: scheme marks the data as a phone number for the dialer.
                    dialIntent.setData(Uri.parse("tel:" + "4000000000"));
                    activity.startActivity(dialIntent);
                }

                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }


    /**
     * Follows the same steps as BuyPopup's save: a timestamped title, a MediaStore insert, a JPEG
     * compress and a media-scan broadcast. It differs in also recycling the bitmap, which the
     * callers here allow because each bitmap is freshly decoded.
     */
    private void saveImageToGallery(Bitmap bitmap) {

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String imageFileName = timeFormat.format(new Date());

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, "IMG_" + imageFileName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image description");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");


        // The returned URI identifies the new gallery row that the output stream writes into.
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


        try {
            OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.close();

            // Free the bitmap's pixel memory once it has been written
            bitmap.recycle();

            // The scan broadcast comes after the stream is closed, so the file contents are
            // complete when it is indexed.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(getContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException reaches this failure toast.
            Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

}
