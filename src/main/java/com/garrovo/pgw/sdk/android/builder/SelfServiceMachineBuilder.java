/*
 * Has no fields or logic of its own. It inherits PaymentCodeBuilder's build, binds the type
 * parameter to itself so setters chain, and makes both constructors public.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public final class SelfServiceMachineBuilder extends PaymentCodeBuilder<SelfServiceMachineBuilder> {

    private SelfServiceMachineBuilder() {}

    public SelfServiceMachineBuilder(PaymentCode paymentCode) {
        super(paymentCode);
    }

    public SelfServiceMachineBuilder(String channelCode, String channelMode, String agentChannelCode) {
        super(channelCode, channelMode, agentChannelCode);
    }

}
