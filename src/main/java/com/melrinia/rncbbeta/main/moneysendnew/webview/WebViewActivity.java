package com.melrinia.rncbbeta.main.moneysendnew.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

import java.util.HashMap;

/**
 * 3-D Secure page for a card-to-card transfer. URL holds the page's HTML, which posts the request
 * to the card issuer; when the issuer returns to the TermUrl, its PaRes and MD parameters go back
 * to the caller under MONEY_SEND_3DS_PARAMS with result 10124.
 */
public class WebViewActivity extends BaseBackContainerActivity {

    public static final String TITLE = "WebViewActivity.TITLE";
    public static final String URL = "WebViewActivity.URL";

    private static final String TERM_URL = "https://p2p.bank.example/termurl.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        setTitle(extras != null && extras.getString(TITLE) != null ? extras.getString(TITLE) : "");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return url.startsWith(TERM_URL) && returnParams(Uri.parse(url));
            }
        });
        ((ViewGroup) findViewById(R.id.container)).addView(webView);
        if (extras != null && extras.getString(URL) != null) {
            webView.loadDataWithBaseURL(null, extras.getString(URL), "text/html", "UTF-8", null);
        }
    }

    private boolean returnParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        params.put("PaRes", uri.getQueryParameter("PaRes"));
        params.put("MD", uri.getQueryParameter("MD"));
        Intent data = new Intent();
        data.putExtra("MONEY_SEND_3DS_PARAMS", params);
        setResult(Constants.RESULT_MONEY_SEND_WEB_VIEW_SCREEN, data);
        finish();
        return true;
    }
}
