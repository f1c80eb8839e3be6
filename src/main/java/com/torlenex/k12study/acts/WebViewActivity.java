/*
 * Loads the page named by the "url" extra into a WebView with JavaScript turned on, and closes
 * when back is tapped.
 */
package com.torlenex.k12study.acts;

import android.widget.ImageView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 网页：在 WebView 里打开 extra "url" 的页面。
 */
public class WebViewActivity extends ActBase {

    WebView wb;
    ImageView back;

    @Override
    public int setViewRes() {
        return R.layout.act_web_view;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        wb.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        wb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the WebView stays blank.
        if (url != null) {
            wb.loadUrl(url);
        }
    }
}
