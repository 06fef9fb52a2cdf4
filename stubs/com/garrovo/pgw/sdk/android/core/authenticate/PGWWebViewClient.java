// Stand-in for the payment gateway SDK's web view client (vendor SDK, not served). Written from its
// caller PGWWebViewActivity: it passes page events on to the client callback, and when a page
// carries a "paymentToken" query parameter (the gateway's return to the merchant) it hands that
// token to the status callback, which asks PGWSDK for the result instead of trusting the page.
package com.garrovo.pgw.sdk.android.core.authenticate;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;

public class PGWWebViewClient extends WebViewClient {

    private final PGWWebViewTransactionStatusCallback statusCallback;
    private final PGWWebViewClientCallback clientCallback;
    private String reportedToken;

    public PGWWebViewClient(PGWWebViewTransactionStatusCallback statusCallback,
                            PGWWebViewClientCallback clientCallback) {
        this.statusCallback = statusCallback;
        this.clientCallback = clientCallback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (clientCallback != null) {
            clientCallback.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (clientCallback != null) {
            clientCallback.onPageFinished(url);
        }
        reportToken(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (clientCallback != null) {
            clientCallback.shouldOverrideUrlLoading(url);
        }
        reportToken(url);
        return false;
    }

    private void reportToken(String url) {
        if (url == null || statusCallback == null) {
            return;
        }
        String token;
        try {
            token = Uri.parse(url).getQueryParameter("paymentToken");
        } catch (Exception e) {
            return;
        }
        if (token != null && !token.isEmpty() && !token.equals(reportedToken)) {
            reportedToken = token;
            statusCallback.onInquiry(token);
        }
    }
}
