// Stand-in for the payment gateway SDK's set-up parameters (vendor SDK, not served). Written from
// its callers PGWSDKParamsBuilder (constructor and setters) and
// TransactionResultRequest/BaseRequest (getters; the context is read through a weak reference).
package com.garrovo.pgw.sdk.android.model.core;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;

import java.lang.ref.WeakReference;

public final class PGWSDKParams {

    private final WeakReference<Context> context;
    private final APIEnvironment environment;
    private String clientId = "";
    private String locale = "";
    private boolean log;

    public PGWSDKParams(Context context, APIEnvironment environment) {
        this.context = new WeakReference<>(context);
        this.environment = environment;
    }

    public WeakReference<Context> getContext() {
        return context;
    }

    public APIEnvironment getAPIEnvironment() {
        return environment;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean isLog() {
        return log;
    }

    public void setLog(boolean log) {
        this.log = log;
    }
}
