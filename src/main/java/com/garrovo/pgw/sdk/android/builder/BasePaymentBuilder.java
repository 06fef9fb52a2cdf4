/*
 * Collects the payer fields used by the payment builders (name, mobile number, email, payment
 * expiry, FX rate id and a billing/shipping address) and copies them into a new PaymentData in
 * buildData. Each subclass's build method calls buildData before adding its own channel fields.
 * The type parameter T is the concrete subclass, so each setter casts this to T and returns it,
 * and a chained call can go on to subclass setters. The code field is filled by subclass
 * constructors and is not read by buildData.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.UserAddress;

class BasePaymentBuilder<T> {

    /**
     * Only subclass constructors assign this. buildData leaves it out, so each build method puts
     * it into the PaymentRequest itself.
     */
    protected PaymentCode code;
    protected String name, mobileNo, email, paymentExpiry;
    /**
     * Unlike the other fields this one is private, so subclasses reach it only through setFXRateId
     * and buildData.
     */
    private String fxRateId;
    protected UserAddress userAddress;

    protected BasePaymentBuilder() {}

    public T setEmail(String email) {
        this.email = email;
        // The cast is correct only when T is the class being built, as in Foo extends
        // BasePaymentBuilder<Foo>. The chained calls rely on that pattern.
        return (T) this;
    }

    public T setFXRateId(String fxRateId) {
        this.fxRateId = fxRateId;
        return (T) this;
    }

    public T setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return (T) this;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    public T setPaymentExpiry(String paymentExpiry) {
        this.paymentExpiry = paymentExpiry;
        return (T) this;
    }

    public T setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
        return (T) this;
    }

    /**
     * Makes a new PaymentData on each call, so one builder can produce several requests. Any field
     * that was never set is passed on as null.
     */
    protected PaymentData buildData() {
        PaymentData data = new PaymentData();
        data.setFXRateId(fxRateId);
        data.setName(name);
        data.setEmail(email);
        data.setMobileNo(mobileNo);
        data.setPaymentExpiry(paymentExpiry);
        // A null address, or a null billing or shipping part, leaves those fields unset and does
        // not fail. The two parts are copied independently: an address with only a shipping part
        // fills the seven shipping fields and no billing fields.
        if (userAddress != null) {
            if (userAddress.getUserBillingAddress() != null) {
                data.setBillingAddress1(userAddress.getUserBillingAddress().getAddress1());
                data.setBillingAddress2(userAddress.getUserBillingAddress().getAddress2());
                data.setBillingAddress3(userAddress.getUserBillingAddress().getAddress3());
                data.setBillingCity(userAddress.getUserBillingAddress().getCity());
                data.setBillingState(userAddress.getUserBillingAddress().getState());
                data.setBillingPostalCode(userAddress.getUserBillingAddress().getPostalCode());
                data.setBillingCountryCode(userAddress.getUserBillingAddress().getCountryCode());
            }

            if (userAddress.getUserShippingAddress() != null) {
                data.setShippingAddress1(userAddress.getUserShippingAddress().getAddress1());
                data.setShippingAddress2(userAddress.getUserShippingAddress().getAddress2());
                data.setShippingAddress3(userAddress.getUserShippingAddress().getAddress3());
                data.setShippingCity(userAddress.getUserShippingAddress().getCity());
                data.setShippingState(userAddress.getUserShippingAddress().getState());
                data.setShippingPostalCode(userAddress.getUserShippingAddress().getPostalCode());
                data.setShippingCountryCode(userAddress.getUserShippingAddress().getCountryCode());
            }
        }

        return data;
    }
}
