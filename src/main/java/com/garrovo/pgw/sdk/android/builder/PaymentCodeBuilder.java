/*
 * Base for builders whose payment code is formed from a channel code, a channel mode and an agent
 * channel code, or is given as a ready PaymentCode. build puts that code and buildData's payer
 * fields into a PaymentRequest and adds no extra fields.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

class PaymentCodeBuilder<T> extends BasePaymentBuilder<T> {

    protected PaymentCodeBuilder() {}

    protected PaymentCodeBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    /**
     * Passes all three strings unchanged to the three-argument PaymentCode constructor.
     */
    protected PaymentCodeBuilder(String channelCode, String channelMode, String agentChannelCode) {
        this.code = new PaymentCode(channelCode, channelMode, agentChannelCode);
    }

    public PaymentRequest build() {
        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(buildData());

        return payment;
    }
}
