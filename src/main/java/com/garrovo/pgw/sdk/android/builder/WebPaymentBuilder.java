/*
 * Only specializes PaymentCodeBuilder's type parameter and opens its constructors. The request it
 * builds carries the payment code and the shared payer fields.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public final class WebPaymentBuilder extends PaymentCodeBuilder<WebPaymentBuilder> {

    private WebPaymentBuilder() {}

    public WebPaymentBuilder(PaymentCode paymentCode) {
        super(paymentCode);
    }

    public WebPaymentBuilder(String channelCode, String channelMode, String agentChannelCode) {
        super(channelCode, channelMode, agentChannelCode);
    }

}
