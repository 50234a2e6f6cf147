/*
 * Downloads one URL asynchronously to a file and reports to a listener. The request is queued on a
 * shared OkHttpClient. The response body is streamed in 8 KB chunks into a file named after the
 * URL's last path segment, and progress is reported only when the percent changes. A final 100 is
 * guaranteed before success, which passes the absolute path. A bad URL, a network error, an HTTP
 * error status or an I/O error each end in onDownloadFailed.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with okhttp into the app's external files (else cache) dir. The listener is
 * called on okhttp's thread.
 */
public class DownloadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(String url, OnDownloadListener listener) {
        Request request;
        try {
            // The builder throws IllegalArgumentException for a URL it cannot parse. That failure
            // is reported at once on the caller's thread, not on OkHttp's.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed("下载地址错误");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed("下载失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // an error status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed("下载失败:" + response.code());
                        return;
                    }
                    // The file is named from the URL, so a second download with the same name
                    // overwrites the first file.
                    File file = new File(saveDir(), fileName(url));
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // until the forced 100.
                    long total = body.contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // The percent comes from bytes so far: 4,096 of 8,192 gives 50.
                            // sum*100 is computed in long, so large files do not overflow.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Reporting only changed values gives at most one call per percent
                            // instead of one per read.
                            if (progress != last) {
                                last = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    // Makes sure the listener sees 100 before success, even when the length was
                    // unknown.
                    if (last != 100) {
                        listener.onDownloading(100);
                    }
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFailed("下载失败:" + e.getMessage());
                }
            }
        });
    }

    private static File saveDir() {
        // Needs ContextUtils.init to have run; otherwise the context here is null.
        Context context = ContextUtils.getSharedContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // cache dir is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment, such as one ending at the host, is saved as download.apk.
        return TextUtils.isEmpty(name) ? "download.apk" : name;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);

        void onDownloading(int progress);

        void onDownloadFailed(String errorMessage);
    }
}
