// Stand-in for the payment gateway SDK's entry point (vendor SDK, not served). Written from its
// callers: BaseRequest and TransactionResultRequest read the client id and set-up parameters (the
// app sets none up, so they are empty), CardPaymentProcessor asks it to proceed with a card
// transaction and PGWWebViewActivity asks for a transaction's status. The gateway's servers can't
// be reached from here, so it approves nothing: every call is refused through the callback's
// onFailure, which both callers handle (the payment is reported failed or cancelled).
package com.garrovo.pgw.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams;

public final class PGWSDK {

    private static final PGWSDK INSTANCE = new PGWSDK();

    private final PGWSDKParams params = new PGWSDKParams(null, null);

    private PGWSDK() {
    }

    public static PGWSDK getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return params.getClientId();
    }

    public PGWSDKParams getPGWSDKParams() {
        return params;
    }

    public void proceedTransaction(TransactionResultRequest request,
                                   APIResponseCallback<TransactionResultResponse> callback) {
        refuse(callback, "proceed transaction");
    }

    public void transactionStatus(TransactionStatusRequest request,
                                  APIResponseCallback<TransactionStatusResponse> callback) {
        refuse(callback, "transaction status");
    }

    private static void refuse(APIResponseCallback<?> callback, String call) {
        if (callback == null) {
            return;
        }
        final Exception error =
                new IllegalStateException("Payment gateway not reachable: " + call + " refused");
        Looper looper = Looper.getMainLooper();
        if (looper != null) {
            new Handler(looper).post(() -> callback.onFailure(error));
        } else {
            callback.onFailure(error);
        }
    }
}
