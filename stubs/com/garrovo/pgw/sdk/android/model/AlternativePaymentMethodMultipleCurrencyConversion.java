// Stand-in for the payment gateway SDK's AlternativePaymentMethodMultipleCurrencyConversion model
// (vendor SDK, not served). Written from its caller ExchangeRate, which reads it with fromJson and
// parcels it. It reads its JSON with Gson; no caller reads a field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class AlternativePaymentMethodMultipleCurrencyConversion implements Parcelable {

    public static final Parcelable.Creator<AlternativePaymentMethodMultipleCurrencyConversion> CREATOR = new Parcelable.Creator<AlternativePaymentMethodMultipleCurrencyConversion>() {
        @Override
        public AlternativePaymentMethodMultipleCurrencyConversion createFromParcel(Parcel source) {
            return new AlternativePaymentMethodMultipleCurrencyConversion();
        }

        @Override
        public AlternativePaymentMethodMultipleCurrencyConversion[] newArray(int size) {
            return new AlternativePaymentMethodMultipleCurrencyConversion[size];
        }
    };

    public AlternativePaymentMethodMultipleCurrencyConversion() {
    }

    public AlternativePaymentMethodMultipleCurrencyConversion fromJson(String json) {
        try {
            AlternativePaymentMethodMultipleCurrencyConversion model = new Gson().fromJson(json, AlternativePaymentMethodMultipleCurrencyConversion.class);
            return model != null ? model : new AlternativePaymentMethodMultipleCurrencyConversion();
        } catch (Exception e) {
            return new AlternativePaymentMethodMultipleCurrencyConversion();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
