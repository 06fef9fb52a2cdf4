// Stand-in for the payment gateway SDK's web page event callback (vendor SDK, not served). Written
// from its caller PGWWebViewActivity, which overrides these three members.
package com.garrovo.pgw.sdk.android.callback;

public interface PGWWebViewClientCallback {

    void onPageStarted(String url);

    void onPageFinished(String url);

    void shouldOverrideUrlLoading(String url);
}
