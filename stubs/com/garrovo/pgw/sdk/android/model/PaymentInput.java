// Stand-in for the payment gateway SDK's PaymentInput model (vendor SDK, not served). Written from
// its caller PaymentContext, which reads it from the "input" object with fromJson and parcels it.
// It reads its JSON with Gson; no caller reads a field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class PaymentInput implements Parcelable {

    public static final Parcelable.Creator<PaymentInput> CREATOR = new Parcelable.Creator<PaymentInput>() {
        @Override
        public PaymentInput createFromParcel(Parcel source) {
            return new PaymentInput();
        }

        @Override
        public PaymentInput[] newArray(int size) {
            return new PaymentInput[size];
        }
    };

    public PaymentInput() {
    }

    public PaymentInput fromJson(String json) {
        try {
            PaymentInput model = new Gson().fromJson(json, PaymentInput.class);
            return model != null ? model : new PaymentInput();
        } catch (Exception e) {
            return new PaymentInput();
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
