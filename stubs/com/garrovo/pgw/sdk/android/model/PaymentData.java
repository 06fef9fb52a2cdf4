// Stand-in for the payment gateway SDK's payment data model (vendor SDK, not served). Written from
// its callers: the payment builders set these fields through the setters, PaymentRequest parcels it
// and wraps it in JsonModel, which reads its JSON through toJson (written by Gson, each field under
// its own name).
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.google.gson.Gson;

public final class PaymentData implements Parcelable, ApiPayload {

    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

    private String fxRateId;
    private String name;
    private String email;
    private String mobileNo;
    private String paymentExpiry;
    private String billingAddress1;
    private String billingAddress2;
    private String billingAddress3;
    private String billingCity;
    private String billingState;
    private String billingPostalCode;
    private String billingCountryCode;
    private String shippingAddress1;
    private String shippingAddress2;
    private String shippingAddress3;
    private String shippingCity;
    private String shippingState;
    private String shippingPostalCode;
    private String shippingCountryCode;
    private String accountNo;
    private String cardNo;
    private String securityCode;
    private String pin;
    private String bank;
    private String country;
    private String installmentInterestType;
    private String token;
    private String qrType;
    private int expiryMonth;
    private int expiryYear;
    private int installmentPeriod;
    private boolean tokenize;

    public PaymentData() {
    }

    protected PaymentData(Parcel in) {
        fxRateId = in.readString();
        name = in.readString();
        email = in.readString();
        mobileNo = in.readString();
        paymentExpiry = in.readString();
        billingAddress1 = in.readString();
        billingAddress2 = in.readString();
        billingAddress3 = in.readString();
        billingCity = in.readString();
        billingState = in.readString();
        billingPostalCode = in.readString();
        billingCountryCode = in.readString();
        shippingAddress1 = in.readString();
        shippingAddress2 = in.readString();
        shippingAddress3 = in.readString();
        shippingCity = in.readString();
        shippingState = in.readString();
        shippingPostalCode = in.readString();
        shippingCountryCode = in.readString();
        accountNo = in.readString();
        cardNo = in.readString();
        securityCode = in.readString();
        pin = in.readString();
        bank = in.readString();
        country = in.readString();
        installmentInterestType = in.readString();
        token = in.readString();
        qrType = in.readString();
        expiryMonth = in.readInt();
        expiryYear = in.readInt();
        installmentPeriod = in.readInt();
        tokenize = in.readByte() != 0;
    }

    public void setFXRateId(String fxRateId) {
        this.fxRateId = fxRateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPaymentExpiry(String paymentExpiry) {
        this.paymentExpiry = paymentExpiry;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public void setBillingAddress2(String billingAddress2) {
        this.billingAddress2 = billingAddress2;
    }

    public void setBillingAddress3(String billingAddress3) {
        this.billingAddress3 = billingAddress3;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public void setBillingCountryCode(String billingCountryCode) {
        this.billingCountryCode = billingCountryCode;
    }

    public void setShippingAddress1(String shippingAddress1) {
        this.shippingAddress1 = shippingAddress1;
    }

    public void setShippingAddress2(String shippingAddress2) {
        this.shippingAddress2 = shippingAddress2;
    }

    public void setShippingAddress3(String shippingAddress3) {
        this.shippingAddress3 = shippingAddress3;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public void setShippingState(String shippingState) {
        this.shippingState = shippingState;
    }

    public void setShippingPostalCode(String shippingPostalCode) {
        this.shippingPostalCode = shippingPostalCode;
    }

    public void setShippingCountryCode(String shippingCountryCode) {
        this.shippingCountryCode = shippingCountryCode;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setQRType(String qrType) {
        this.qrType = qrType;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public void setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fxRateId);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(mobileNo);
        dest.writeString(paymentExpiry);
        dest.writeString(billingAddress1);
        dest.writeString(billingAddress2);
        dest.writeString(billingAddress3);
        dest.writeString(billingCity);
        dest.writeString(billingState);
        dest.writeString(billingPostalCode);
        dest.writeString(billingCountryCode);
        dest.writeString(shippingAddress1);
        dest.writeString(shippingAddress2);
        dest.writeString(shippingAddress3);
        dest.writeString(shippingCity);
        dest.writeString(shippingState);
        dest.writeString(shippingPostalCode);
        dest.writeString(shippingCountryCode);
        dest.writeString(accountNo);
        dest.writeString(cardNo);
        dest.writeString(securityCode);
        dest.writeString(pin);
        dest.writeString(bank);
        dest.writeString(country);
        dest.writeString(installmentInterestType);
        dest.writeString(token);
        dest.writeString(qrType);
        dest.writeInt(expiryMonth);
        dest.writeInt(expiryYear);
        dest.writeInt(installmentPeriod);
        dest.writeByte((byte) (tokenize ? 1 : 0));
    }
}
