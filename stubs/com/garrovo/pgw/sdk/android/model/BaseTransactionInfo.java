// Stand-in for the payment gateway SDK's BaseTransactionInfo (vendor SDK, not served; the tree
// carries its subclasses only). Written from those subclasses: they call the no-argument and Parcel
// constructors, populate and writeToParcel and read no field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.json.JsonModel;

public abstract class BaseTransactionInfo implements Parcelable {

    protected BaseTransactionInfo() {
    }

    protected BaseTransactionInfo(Parcel in) {
    }

    protected static void populate(JsonModel json, BaseTransactionInfo model) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
