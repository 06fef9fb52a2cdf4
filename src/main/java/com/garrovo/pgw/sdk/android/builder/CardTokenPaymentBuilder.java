/*
 * Builds a card PaymentRequest that names the card by a token instead of a card number. It adds
 * the token and the inherited card details to the shared payer data from buildData, then puts the
 * data with the payment code into a new PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class CardTokenPaymentBuilder extends CardDetailsBuilder<CardTokenPaymentBuilder> {

    /**
     * Can be set only through a constructor, and both public constructors take it together with
     * the payment code.
     */
    private String token;

    private CardTokenPaymentBuilder() {}

    public CardTokenPaymentBuilder(PaymentCode paymentCode, String token) {
        this.code = paymentCode;
        this.token = token;
    }

    public CardTokenPaymentBuilder(String channelCode, String token) {
        this.code = new PaymentCode(channelCode);
        this.token = token;
    }

    public final PaymentRequest build() {

        PaymentData data = buildData();
        // Unlike CardPaymentBuilder, no card number, bank, country or tokenize flag is written,
        // only the token and the inherited card details.
        data.setToken(token);
        data.setExpiryMonth(expiryMonth);
        data.setExpiryYear(expiryYear);
        data.setSecurityCode(securityCode);
        data.setPin(pin);
        data.setInstallmentInterestType(installmentInterestType);
        data.setInstallmentPeriod(installmentPeriod);

        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(data);

        return payment;
    }
}
