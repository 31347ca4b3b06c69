/*
 * Shows one web page under a title bar whose back control closes the screen.
 */
package com.welnevia.app.kwmzyhsproject.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;

/**
 * Web page screen. Extras: "title", and "url": "local1".."local4" are the bundled pages in assets,
 * anything else is loaded as is.
 */
public class BaseWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView titletext = findViewById(R.id.titletext);
        titletext.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        // matches tests the whole string, so only local1 to local4 map to assets: "local3" becomes
        // the asset page local3.html, while "local5" or "xlocal1" are loaded unchanged.
        if (url.matches("local[1-4]")) {
            url = "file:///android_asset/" + url + ".html";
        }
        WebView webView = findViewById(R.id.web_view);
        // 链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        // Loading starts only after the client is set, so the first page already goes through it.
        webView.loadUrl(url);
    }
}
