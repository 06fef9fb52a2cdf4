// Stand-in for the payment gateway SDK's PaymentInfo model (vendor SDK, not served). Written from
// its caller PaymentContext, which reads it from the "info" object with fromJson and parcels it. It
// reads its JSON with Gson; no caller reads a field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class PaymentInfo implements Parcelable {

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo();
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    public PaymentInfo() {
    }

    public PaymentInfo fromJson(String json) {
        try {
            PaymentInfo model = new Gson().fromJson(json, PaymentInfo.class);
            return model != null ? model : new PaymentInfo();
        } catch (Exception e) {
            return new PaymentInfo();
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
