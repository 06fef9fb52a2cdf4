// Stand-in for the Adzerk ad-decision SDK (com.adzerk.android.sdk, not served). Only the members the app
// calls. The ad service is not rebuilt: every request is answered, on the main thread, with a response that
// holds no decisions, so the app's "no ads" paths run. Nothing is sent anywhere.
package com.adzerk.android.sdk;

import android.os.Handler;
import android.os.Looper;

import com.adzerk.android.sdk.rest.DecisionResponse;
import com.adzerk.android.sdk.rest.Request;

public class AdzerkSdk {

    public interface DecisionListener {
        void success(DecisionResponse response);

        void error(AdzerkError error);
    }

    public static class AdzerkError {
        private final String reason;

        public AdzerkError(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }

    private final long networkId;

    private AdzerkSdk(long networkId) {
        this.networkId = networkId;
    }

    public long getNetworkId() {
        return networkId;
    }

    /** Answers with an empty decision response (no ads) on the main thread. */
    public void requestPlacement(Request request, DecisionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.success(new DecisionResponse(null)));
    }

    public static class Builder {
        private long networkId;

        public Builder networkId(long networkId) {
            this.networkId = networkId;
            return this;
        }

        public Builder hostname(String hostname) {
            return this;
        }

        public AdzerkSdk build() {
            return new AdzerkSdk(networkId);
        }
    }
}
