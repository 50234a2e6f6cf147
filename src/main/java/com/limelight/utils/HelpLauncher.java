/*
 * Hands a URL to whichever app handles ACTION_VIEW for it.
 */
package com.limelight.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 用浏览器打开帮助页
 */
public class HelpLauncher {
    public static void launchUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
