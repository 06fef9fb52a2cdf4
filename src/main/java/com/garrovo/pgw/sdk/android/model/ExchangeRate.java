/*
 * Holds the three currency-conversion rate sets found under the mcp, dcc and apmMcc keys of one
 * JSON object, each as its own nested model. fromJson pulls each key out as text and delegates it
 * to that model's fromJson. The Parcelable methods write and read the three children as nested
 * parcelables in one fixed order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models the exchange rate information.
 */
public final class ExchangeRate implements Parcelable, ApiPayload {

    private MultipleCurrencyPricing multipleCurrencyPricing;
    private DynamicCurrencyConversion dynamicCurrencyConversion;
    private AlternativePaymentMethodMultipleCurrencyConversion alternativePaymentMethodMultipleCurrencyConversion;

    public ExchangeRate() {
    }

    /**
     * The three reads follow the order writeToParcel uses: multiple currency pricing, dynamic
     * currency conversion, then the alternative payment method rates; changing one order without
     * the other breaks the round trip.
     */
    protected ExchangeRate(final Parcel in) {
        multipleCurrencyPricing = in.readParcelable(
            MultipleCurrencyPricing.class.getClassLoader()
        );
        dynamicCurrencyConversion = in.readParcelable(
            DynamicCurrencyConversion.class.getClassLoader()
        );
        alternativePaymentMethodMultipleCurrencyConversion = in.readParcelable(
            AlternativePaymentMethodMultipleCurrencyConversion.class.getClassLoader()
        );
    }

    /**
     * Android looks up this field to rebuild an ExchangeRate; createFromParcel goes through the
     * protected constructor so the nested read order is kept in one place.
     */
    public static final Creator<ExchangeRate> CREATOR = new Creator<ExchangeRate>() {
        @Override
        public ExchangeRate createFromParcel(final Parcel in) {
            return new ExchangeRate(in);
        }

        @Override
        public ExchangeRate[] newArray(final int size) {
            return new ExchangeRate[size];
        }
    };

    public MultipleCurrencyPricing getMultipleCurrencyPricing() {
        return multipleCurrencyPricing;
    }

    public DynamicCurrencyConversion getDynamicCurrencyConversion() {
        return dynamicCurrencyConversion;
    }

    public AlternativePaymentMethodMultipleCurrencyConversion getAlternativePaymentMethodMultipleCurrencyConversion() {
        return alternativePaymentMethodMultipleCurrencyConversion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(multipleCurrencyPricing, flags);
        dest.writeParcelable(dynamicCurrencyConversion, flags);
        dest.writeParcelable(alternativePaymentMethodMultipleCurrencyConversion, flags);
    }

    /**
     * Each key falls back to "{}", so a missing mcp or dcc entry still yields a child parsed from
     * empty object text rather than null. The children are built in key order, and an exception
     * partway through leaves the later fields unset.
     */
    public static ExchangeRate fromJson(final String jsonString) {
        final ExchangeRate item = new ExchangeRate();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            item.multipleCurrencyPricing = new MultipleCurrencyPricing().fromJson(
                jsonModel.optString("mcp", "{}")
            );
            item.dynamicCurrencyConversion = new DynamicCurrencyConversion().fromJson(
                jsonModel.optString("dcc", "{}")
            );
            item.alternativePaymentMethodMultipleCurrencyConversion =
                new AlternativePaymentMethodMultipleCurrencyConversion().fromJson(
                    jsonModel.optString("apmMcc", "{}")
                );
        } catch (Exception e) {
        }
        return item;
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(final String jsonString) {
        return fromJson(jsonString);
    }

}
