/*
 * Builds a PaymentRequest for a QR channel named by a PaymentCode or a channel code. It adds a QR
 * type to the shared payer fields from buildData, then puts the data with the code into a new
 * PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class QRPaymentBuilder extends BasePaymentBuilder<QRPaymentBuilder> {

    /**
     * Defaults to "URL". setType(null) replaces it with null, and build then passes that null on.
     */
    private String qrType = "URL";

    private QRPaymentBuilder() {}

    public QRPaymentBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    public QRPaymentBuilder(String channelCode) {
        this.code = new PaymentCode(channelCode);
    }

    public final QRPaymentBuilder setType(String qrType) {
        this.qrType = qrType;
        return this;
    }

    public final PaymentRequest build() {

        PaymentData data = buildData();
        // Written after buildData, so the QR type goes into the same PaymentData as the payer
        // fields.
        data.setQRType(qrType);

        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(data);

        return payment;
    }
}
