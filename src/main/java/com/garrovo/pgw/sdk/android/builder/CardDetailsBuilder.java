/*
 * Adds the card details shared by the card-number and card-token builders (expiry, security code,
 * PIN, installment interest type and installment period) to the base payer fields. It only stores
 * these values, and each subclass's build method copies them into PaymentData.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;

abstract class CardDetailsBuilder<T> extends BasePaymentBuilder<T> {
    protected String securityCode, pin, installmentInterestType;
    /**
     * These primitive ints are 0 until their setters are called, and build passes that 0 on
     * unchanged.
     */
    protected int expiryMonth, expiryYear, installmentPeriod;

    protected CardDetailsBuilder() {}

    /**
     * Abstract, so each card builder puts together its own PaymentRequest from these fields.
     */
    public abstract PaymentRequest build();

    public T setExpiryMonth(final int expiryMonth) {
        this.expiryMonth = expiryMonth;
        return (T) this;
    }

    public T setExpiryYear(final int expiryYear) {
        this.expiryYear = expiryYear;
        return (T) this;
    }

    public T setSecurityCode(final String securityCode) {
        this.securityCode = securityCode;
        return (T) this;
    }

    public T setPin(final String pin) {
        this.pin = pin;
        return (T) this;
    }

    public T setInstallmentInterestType(final String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
        return (T) this;
    }

    public T setInstallmentPeriod(final int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
        return (T) this;
    }
}
