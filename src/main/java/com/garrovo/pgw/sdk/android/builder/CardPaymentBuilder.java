/*
 * Builds a card PaymentRequest from a card number plus the shared payer and card-detail fields.
 * The constructors set the payment code, from a PaymentCode or a bare channel code, and can also
 * set the card number. The setters fill the bank, country and tokenize flag. build runs buildData,
 * adds every card field, and then puts the data with the code into a new PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class CardPaymentBuilder extends CardDetailsBuilder<CardPaymentBuilder> {

    /**
     * The card number can be given only through a constructor, since there is no setter for it.
     * Bank and country stay null unless they are set.
     */
    private String cardNo, bank, country;
    /**
     * Defaults to false, so build sends false unless setTokenize(true) was called.
     */
    private boolean tokenize;

    private CardPaymentBuilder() {}

    public CardPaymentBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    public CardPaymentBuilder(String channelCode) {
        this.code = new PaymentCode(channelCode);
    }

    public CardPaymentBuilder(PaymentCode paymentCode, String cardNo) {
        this.code = paymentCode;
        this.cardNo = cardNo;
    }

    public CardPaymentBuilder(String channelCode, String cardNo) {
        this.code = new PaymentCode(channelCode);
        this.cardNo = cardNo;
    }

    public final CardPaymentBuilder setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public final CardPaymentBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * Overrides the inherited setName to make it final here and return this type. It writes the
     * same shared name field that buildData reads.
     */
    public final CardPaymentBuilder setName(final String name) {
        this.name = name;
        return this;
    }

    public final CardPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }

    public final PaymentRequest build() {
        PaymentData data = buildData();
        // Runs after buildData, so these card fields are added on top of the payer fields already
        // set. Expiry and installment period go out as 0 when unset.
        data.setCardNo(cardNo);
        data.setExpiryMonth(expiryMonth);
        data.setExpiryYear(expiryYear);
        data.setSecurityCode(securityCode);
        data.setPin(pin);
        data.setBank(bank);
        data.setCountry(country);
        data.setTokenize(tokenize);
        data.setInstallmentInterestType(installmentInterestType);
        data.setInstallmentPeriod(installmentPeriod);

        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(data);

        return payment;
    }
}
