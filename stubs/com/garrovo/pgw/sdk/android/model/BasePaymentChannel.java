// Stand-in for the payment gateway SDK's BasePaymentChannel (vendor SDK, not served; the tree
// carries its subclasses only). Written from those subclasses: they call the no-argument and Parcel
// constructors, populate, writeToParcel and getSequenceNo (their sort order), read from
// "sequenceNo".
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.json.JsonModel;

public abstract class BasePaymentChannel implements Parcelable {

    private int sequenceNo;

    public int getSequenceNo() {
        return sequenceNo;
    }

    protected BasePaymentChannel() {
    }

    protected BasePaymentChannel(Parcel in) {
        sequenceNo = in.readInt();
    }

    protected static void populate(JsonModel json, BasePaymentChannel model) {
        model.sequenceNo = json.optInt("sequenceNo", 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequenceNo);
    }
}
