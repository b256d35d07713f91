/*
 * Shows a web page in a WebView with JavaScript on and links opening inside it. openH5Activity
 * packs the title flag, title and URL into the intent. initView reads the flag to show or hide the
 * top bar and prepares the WebView, and initData then loads the URL.
 */
package com.torvavex.douyin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

/**
 * 网页页面
 */
public class CuckooWebViewActivity extends CuckooBaseActivity {

    private WebView webView;

    public static void openH5Activity(Context context, boolean showTitle, String title, String url) {
        Intent intent = new Intent(context, CuckooWebViewActivity.class);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        // Without the extra the title bar is shown, since the default here is true.
        if (getIntent().getBooleanExtra("showTitle", true)) {
            getTopBar().setTitle(getIntent().getStringExtra("title"));
            getTopBar().addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            getTopBar().setVisibility(View.GONE);
        }
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
