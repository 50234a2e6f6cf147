/*
 * Opens a URL in an in-app WebView with a back button and a title bar. startUrlWebAct packs url
 * and title into the intent. onCreate reads them back, enables JavaScript, keeps link navigation
 * inside the view, and loads the URL.
 */
package com.brivofen.kuka.function.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.ActivityCollector;

/**
 * 网页：打开 url，title 为空时显示网页自己的标题
 */
public class UrlWebActivity extends AppCompatActivity {

    /**
     * title may be null; only a null title lets the page's own title fill the bar.
     */
    public static void startUrlWebAct(Context context, String url, String title) {
        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_url_web);
        TextView tvTitle = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        // With a null title the bar stays empty until the first page title arrives.
        tvTitle.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links loading in this WebView instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // An empty but non-null title counts as given, so the bar then stays blank. Each
                // new page title replaces the previous one.
                if (title == null) tvTitle.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
