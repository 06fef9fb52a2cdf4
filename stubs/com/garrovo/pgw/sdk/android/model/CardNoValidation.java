// Stand-in for the payment gateway SDK's CardNoValidation model (vendor SDK, not served). Written
// from its caller CommonValidation (and PaymentValidationAdditional), which reads it from the
// "cardNo" object with parseJson and parcels it. It reads its JSON with Gson; no caller reads a
// field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class CardNoValidation implements Parcelable {

    public static final Parcelable.Creator<CardNoValidation> CREATOR = new Parcelable.Creator<CardNoValidation>() {
        @Override
        public CardNoValidation createFromParcel(Parcel source) {
            return new CardNoValidation();
        }

        @Override
        public CardNoValidation[] newArray(int size) {
            return new CardNoValidation[size];
        }
    };

    public CardNoValidation() {
    }

    public CardNoValidation parseJson(String json) {
        try {
            CardNoValidation model = new Gson().fromJson(json, CardNoValidation.class);
            return model != null ? model : new CardNoValidation();
        } catch (Exception e) {
            return new CardNoValidation();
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
