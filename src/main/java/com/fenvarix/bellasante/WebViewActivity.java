package com.fenvarix.bellasante;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenvarix.bellasante.header.Header;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }
}
