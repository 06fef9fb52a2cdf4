/*
 * Builds a PaymentRequest that can carry every channel-specific field used by the other builders:
 * card number, account number, token, QR type, expiry, security code, PIN, bank, country, tokenize
 * flag and installment settings. It extends BasePaymentBuilder directly and keeps its own copies
 * of the card-detail fields rather than inheriting CardDetailsBuilder's. build runs buildData and
 * then writes all of these fields, whether or not they were set. Unlike QRPaymentBuilder, qrType
 * has no default.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class UniversalPaymentBuilder extends BasePaymentBuilder<UniversalPaymentBuilder> {

    /**
     * All of these start as null. Unlike CardPaymentBuilder, the card number is given here by a
     * setter rather than a constructor.
     */
    private String accountNo, cardNo, securityCode, pin, bank, country, installmentInterestType, token, qrType;
    /**
     * Unset ints go out as 0 and tokenize goes out as false, since build copies every field.
     */
    private int expiryMonth, expiryYear, installmentPeriod;
    private boolean tokenize;

    private UniversalPaymentBuilder() {}

    public UniversalPaymentBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    public UniversalPaymentBuilder(String channelCode) {
        this.code = new PaymentCode(channelCode);
    }

    /**
     * The three-argument form matches PaymentCodeBuilder, while the one-argument forms use the
     * single-argument PaymentCode constructor.
     */
    public UniversalPaymentBuilder(String channelCode, String channelMode, String agentChannelCode) {
        this.code = new PaymentCode(channelCode, channelMode, agentChannelCode);
    }

    public final UniversalPaymentBuilder setExpiryMonth(final int expiryMonth) {
        this.expiryMonth = expiryMonth;
        return this;
    }

    public final UniversalPaymentBuilder setExpiryYear(final int expiryYear) {
        this.expiryYear = expiryYear;
        return this;
    }

    public final UniversalPaymentBuilder setSecurityCode(final String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    public final UniversalPaymentBuilder setPin(final String pin) {
        this.pin = pin;
        return this;
    }

    public final UniversalPaymentBuilder setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public final UniversalPaymentBuilder setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public final UniversalPaymentBuilder setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public final UniversalPaymentBuilder setQRType(String qrType) {
        this.qrType = qrType;
        return this;
    }

    public final UniversalPaymentBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public final UniversalPaymentBuilder setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
        return this;
    }

    public final UniversalPaymentBuilder setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
        return this;
    }

    public final UniversalPaymentBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public final UniversalPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }

    /**
     * Every field is written, so the request also carries the fields that were never set. For
     * example, a builder given only setCardNo and setExpiryMonth(6) yields that card number and
     * month 6, year 0, installment period 0, tokenize false, and null account number, token and QR
     * type.
     */
    public final PaymentRequest build() {
        PaymentData data = buildData();
        data.setAccountNo(accountNo);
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
        data.setToken(token);
        data.setQRType(qrType);

        PaymentRequest payment = new PaymentRequest();
        payment.setCode(code);
        payment.setData(data);

        return payment;
    }
}
