// Stand-in for the payment gateway SDK's API answer callback (vendor SDK, not served). Written from
// its callers CardPaymentProcessor and PGWWebViewActivity, which override these two members.
package com.garrovo.pgw.sdk.android.callback;

public interface APIResponseCallback<T> {

    void onResponse(T response);

    void onFailure(Throwable error);
}
