/*
 * Builds a PaymentRequest for a channel named by a PaymentCode or a bare channel code. It carries
 * only the shared payer fields from buildData and adds no channel-specific data.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class BuyNowPayLaterPaymentBuilder extends BasePaymentBuilder<BuyNowPayLaterPaymentBuilder>  {

    /**
     * Private, so a caller must name a channel through one of the public constructors.
     */
    private BuyNowPayLaterPaymentBuilder() {}

    public BuyNowPayLaterPaymentBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    /**
     * Uses the one-argument PaymentCode constructor, unlike PaymentCodeBuilder, which also passes
     * a channel mode and an agent channel code.
     */
    public BuyNowPayLaterPaymentBuilder(String channelCode) {
        this.code = new PaymentCode(channelCode);
    }

    public final PaymentRequest build() {
        PaymentData data = buildData();

        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(data);

        return payment;
    }
}
