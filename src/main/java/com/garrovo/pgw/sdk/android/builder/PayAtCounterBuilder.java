/*
 * Contributes nothing beyond its PaymentCodeBuilder parent. It fixes the type parameter to itself
 * so chained setters return this type, and it exposes the constructors publicly.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public final class PayAtCounterBuilder extends PaymentCodeBuilder<PayAtCounterBuilder> {

    private PayAtCounterBuilder() {}

    public PayAtCounterBuilder(PaymentCode paymentCode) {
        super(paymentCode);
    }

    public PayAtCounterBuilder(String channelCode, String channelMode, String agentChannelCode) {
        super(channelCode, channelMode, agentChannelCode);
    }

}
