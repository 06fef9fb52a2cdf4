/*
 * Builds a TransactionResultRequest for a transaction id and can also add a client id, a locale
 * and a PaymentRequest. Fields that are still null are not set on the result, so the request keeps
 * whatever its own constructor gives them.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;

public final class TransactionResultRequestBuilder {

    private String transactionId;
    private String clientId;
    private String locale;
    private PaymentRequest payment;

    private TransactionResultRequestBuilder() {}

    /**
     * The transaction id goes straight to the TransactionResultRequest constructor, and there is
     * no setter to change it later.
     */
    public TransactionResultRequestBuilder(String transactionId) {
        this.transactionId = transactionId;
    }

    public final TransactionResultRequestBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public final TransactionResultRequestBuilder setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    /**
     * Attaches a PaymentRequest, such as one made by the payment builders here. Passing null
     * clears a payment attached earlier.
     */
    public final TransactionResultRequestBuilder with(PaymentRequest payment) {
        this.payment = payment;
        return this;
    }

    public final TransactionResultRequest build() {

        TransactionResultRequest transactionResultRequest = new TransactionResultRequest(transactionId);

        // Because of these null checks, calling a setter with null has the same effect as never
        // calling it.
        if (clientId != null) { transactionResultRequest.setClientId(clientId); }
        if (locale != null) { transactionResultRequest.setLocale(locale); }
        if (payment != null) { transactionResultRequest.setPayment(payment); }

        return transactionResultRequest;
    }
}
