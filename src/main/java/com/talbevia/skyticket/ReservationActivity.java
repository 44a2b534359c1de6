/*
 * Shows the site's web pages inside a WebView with JavaScript and DOM storage enabled, starting
 * from a URL that UrlBuilder builds from the app-wide currency.
 */
package com.talbevia.skyticket;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import util.UrlBuilder;

public class ReservationActivity extends FragmentActivity {
    AppGlobals app;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reservation);

        app = (AppGlobals) getApplication();

        this.webView = (WebView) this.findViewById(R.id.webView);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to an external browser.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        this.webView.getSettings().setDomStorageEnabled(true);

        String url = new UrlBuilder().build("https://skyticket.jp/", app.currency);
        this.webView.loadUrl(url);
    }
}
