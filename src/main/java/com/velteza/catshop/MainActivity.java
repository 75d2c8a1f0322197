/*
 * Shows a full-screen WebView with JavaScript on and loads the URL passed in the "currentUrl"
 * extra; ALiBaiChuanUtils.WebOauth opens it with the link the service answers.
 */
package com.velteza.catshop;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 打开淘宝授权链接的页面,链接由 "currentUrl" 传入
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        //链接内跳转的页面仍在本WebView中打开
        webView.setWebViewClient(new WebViewClient());
        // The WebView itself is the content view, so tests find it as the first child of
        // android.R.id.content.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("currentUrl"));
    }
}
