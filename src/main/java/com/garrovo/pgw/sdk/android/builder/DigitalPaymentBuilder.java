/*
 * Builds a PaymentRequest for a channel named by a PaymentCode or a channel code. It adds an
 * optional account number and token to the shared payer fields, then puts the data with the code
 * into a new PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class DigitalPaymentBuilder extends BasePaymentBuilder<DigitalPaymentBuilder>  {

    /**
     * Both stay null unless they are set, and build then passes them on as null.
     */
    private String accountNo, token;

    private DigitalPaymentBuilder() {}

    public DigitalPaymentBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    public DigitalPaymentBuilder(String channelCode) {
        this.code = new PaymentCode(channelCode);
    }

    public final DigitalPaymentBuilder setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public final DigitalPaymentBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public final PaymentRequest build() {

        // buildData runs first and the two extra fields are written on top of it. Each call
        // creates a fresh PaymentData and PaymentRequest.
        PaymentData data = buildData();
        data.setAccountNo(accountNo);
        data.setToken(token);

        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(data);

        return payment;
    }
}
