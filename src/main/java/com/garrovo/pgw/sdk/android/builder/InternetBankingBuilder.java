/*
 * Adds no fields or behaviour of its own. It binds PaymentCodeBuilder's type parameter to itself
 * so inherited setters chain, and it makes the two constructors public.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public final class InternetBankingBuilder extends PaymentCodeBuilder<InternetBankingBuilder> {

    private InternetBankingBuilder() {}

    public InternetBankingBuilder(PaymentCode paymentCode) {
        super(paymentCode);
    }

    public InternetBankingBuilder(String channelCode, String channelMode, String agentChannelCode) {
        super(channelCode, channelMode, agentChannelCode);
    }

}
