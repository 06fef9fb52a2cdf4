// Stand-in for the payment gateway SDK's PaymentNotification model (vendor SDK, not served).
// Written from its caller ConfigurationInfo, which reads it with fromJson and parcels it. It reads
// its JSON with Gson; no caller reads a field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class PaymentNotification implements Parcelable {

    public static final Parcelable.Creator<PaymentNotification> CREATOR = new Parcelable.Creator<PaymentNotification>() {
        @Override
        public PaymentNotification createFromParcel(Parcel source) {
            return new PaymentNotification();
        }

        @Override
        public PaymentNotification[] newArray(int size) {
            return new PaymentNotification[size];
        }
    };

    public PaymentNotification() {
    }

    public PaymentNotification fromJson(String json) {
        try {
            PaymentNotification model = new Gson().fromJson(json, PaymentNotification.class);
            return model != null ? model : new PaymentNotification();
        } catch (Exception e) {
            return new PaymentNotification();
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
