/*
 * Collects an Android Context, an API environment, a client id, a locale and a log flag, and
 * builds a PGWSDKParams from them. Client id and locale start as empty strings and their setters
 * ignore null, so build always passes non-null strings for both, while log defaults to false.
 */
package com.garrovo.pgw.sdk.android.builder;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams;

public final class PGWSDKParamsBuilder {

    private Context context;
    private APIEnvironment environment;
    private String clientId = "";
    private String locale = "";
    private boolean log = false;

    private PGWSDKParamsBuilder() {}

    /**
     * A null context or environment is skipped and the field stays null, and build still passes
     * that null to the PGWSDKParams constructor.
     */
    public PGWSDKParamsBuilder(Context context, APIEnvironment environment) {
        if (context != null) {
            this.context = context;
        }
        if (environment != null) {
            this.environment = environment;
        }
    }

    /**
     * A null argument keeps the earlier value: setClientId("a").setClientId(null) leaves "a".
     */
    public final PGWSDKParamsBuilder setClientId(String clientId) {
        if (clientId != null) {
            this.clientId = clientId;
        }
        return this;
    }

    public final PGWSDKParamsBuilder setLocale(String locale) {
        if (locale != null) {
            this.locale = locale;
        }
        return this;
    }

    public final PGWSDKParamsBuilder log(boolean log) {
        this.log = log;
        return this;
    }

    /**
     * Each call creates a new PGWSDKParams from the current values, so the builder can be reused.
     */
    public final PGWSDKParams build() {
        PGWSDKParams pgwSDKParams = new PGWSDKParams(context, environment);
        pgwSDKParams.setClientId(clientId);
        pgwSDKParams.setLocale(locale);
        pgwSDKParams.setLog(log);

        return pgwSDKParams;
    }
}
