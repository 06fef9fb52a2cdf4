// Stand-in for the payment gateway SDK's AmountValidation model (vendor SDK, not served). Written
// from its caller PaymentValidationAdditional, which reads it from the "amount" object with the
// static parseJson and parcels it. It reads its JSON with Gson; no caller reads a field of it, so
// it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class AmountValidation implements Parcelable {

    public static final Parcelable.Creator<AmountValidation> CREATOR = new Parcelable.Creator<AmountValidation>() {
        @Override
        public AmountValidation createFromParcel(Parcel source) {
            return new AmountValidation();
        }

        @Override
        public AmountValidation[] newArray(int size) {
            return new AmountValidation[size];
        }
    };

    public AmountValidation() {
    }

    public static AmountValidation parseJson(String json) {
        try {
            AmountValidation model = new Gson().fromJson(json, AmountValidation.class);
            return model != null ? model : new AmountValidation();
        } catch (Exception e) {
            return new AmountValidation();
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
