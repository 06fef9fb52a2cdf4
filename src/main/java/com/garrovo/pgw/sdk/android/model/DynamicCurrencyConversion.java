/*
 * Declares no fields of its own: parcel reading and writing go through BaseExchangeRate via super,
 * and JSON parsing goes through the inherited fillFromJson. This class adds only its own creator
 * and the parse entry point for the dynamic currency conversion rates.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models object with Dynamic Currency Conversion rates. This model is used in
 * {@link ExchangeRate}.
 */
public final class DynamicCurrencyConversion
        extends BaseExchangeRate implements ApiPayload {

    public DynamicCurrencyConversion() {}

    protected DynamicCurrencyConversion(Parcel in) {
        super(in);
    }

    public static final Creator<DynamicCurrencyConversion> CREATOR = new Creator<DynamicCurrencyConversion>() {
        @Override
        public DynamicCurrencyConversion createFromParcel(Parcel in) {
            return new DynamicCurrencyConversion(in);
        }

        @Override
        public DynamicCurrencyConversion[] newArray(int size) {
            return new DynamicCurrencyConversion[size];
        }
    };

    /**
     * Creates a new instance and lets the inherited fillFromJson populate it from the parsed JSON;
     * a parse failure is caught and the instance is returned as far as it was filled.
     */
    public static DynamicCurrencyConversion fromJson(final String jsonString) {
        final DynamicCurrencyConversion dcc = new DynamicCurrencyConversion();
        try {
            fillFromJson(new JsonModel(jsonString), dcc);
        } catch (Exception e) {
        }
        return dcc;
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(final String jsonString) {
        return fromJson(jsonString);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
