// Stand-in for the payment gateway SDK's BaseExchangeRate (vendor SDK, not served; the tree carries
// its subclasses only). Written from those subclasses: they call the no-argument and Parcel
// constructors, fillFromJson and writeToParcel and read no field of it, so it keeps none.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.json.JsonModel;

public abstract class BaseExchangeRate implements Parcelable {

    protected BaseExchangeRate() {
    }

    protected BaseExchangeRate(Parcel in) {
    }

    protected static void fillFromJson(JsonModel json, BaseExchangeRate model) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
