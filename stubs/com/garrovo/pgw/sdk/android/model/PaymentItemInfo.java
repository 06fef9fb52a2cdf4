// Stand-in for the payment gateway SDK's PaymentItemInfo model (vendor SDK, not served). Written
// from its caller TransactionInfo, which reads a list of them from "paymentItems" through
// JsonListParser and parcels them as a typed list. It reads its JSON with Gson; no caller reads a
// field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public final class PaymentItemInfo implements Parcelable {

    public static final Parcelable.Creator<PaymentItemInfo> CREATOR = new Parcelable.Creator<PaymentItemInfo>() {
        @Override
        public PaymentItemInfo createFromParcel(Parcel source) {
            return new PaymentItemInfo();
        }

        @Override
        public PaymentItemInfo[] newArray(int size) {
            return new PaymentItemInfo[size];
        }
    };

    public PaymentItemInfo() {
    }

    public static PaymentItemInfo parseJson(String json) {
        try {
            PaymentItemInfo model = new Gson().fromJson(json, PaymentItemInfo.class);
            return model != null ? model : new PaymentItemInfo();
        } catch (Exception e) {
            return new PaymentItemInfo();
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
