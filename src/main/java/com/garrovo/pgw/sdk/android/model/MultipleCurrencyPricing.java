/*
 * Holds the multiple currency pricing rate set that ExchangeRate reads from its mcp key. Like
 * DynamicCurrencyConversion, it declares no fields and leaves parcel and JSON handling to
 * BaseExchangeRate.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models the multiple currency pricing foreign exchange rates. This model is
 * used in {@link ExchangeRate}.
 */
public final class MultipleCurrencyPricing
        extends BaseExchangeRate implements ApiPayload {

    public MultipleCurrencyPricing() {}

    protected MultipleCurrencyPricing(Parcel in) {
        super(in);
    }

    public static final Creator<MultipleCurrencyPricing> CREATOR =
        new Creator<MultipleCurrencyPricing>() {
            @Override
            public MultipleCurrencyPricing createFromParcel(Parcel in) {
                return new MultipleCurrencyPricing(in);
            }

            @Override
            public MultipleCurrencyPricing[] newArray(int size) {
                return new MultipleCurrencyPricing[size];
            }
        };

    /**
     * Builds a new instance and passes it, with the parsed JSON, to the inherited fillFromJson;
     * errors are caught, so callers get an object back even when parsing fails, possibly only
     * partly filled.
     */
    public static MultipleCurrencyPricing fromJson(final String jsonString) {
        final MultipleCurrencyPricing mcp = new MultipleCurrencyPricing();
        try {
            fillFromJson(new JsonModel(jsonString), mcp);
        } catch (Exception e) {
        }
        return mcp;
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

    /**
     * Delegating to super keeps the write order identical to what the base constructor reads
     * through super(in).
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
