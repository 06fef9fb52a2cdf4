// Stand-in for the payment gateway SDK's web-payment status callback (vendor SDK, not served).
// Written from its caller PGWWebViewActivity, which builds it from a lambda taking the payment
// token and then asks PGWSDK for the transaction status.
package com.garrovo.pgw.sdk.android.callback;

public interface PGWWebViewTransactionStatusCallback {

    void onInquiry(String paymentToken);
}
