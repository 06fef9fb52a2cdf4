/*
 * Bundles the payment configuration and notification settings that come from one JSON object, and
 * carries both as nested Parcelables. The static fromJson reads each nested object back out as
 * text and delegates it to the matching model's own parser, so this class only routes the two
 * keys.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models the payment and notification configuration.
 */
public final class ConfigurationInfo implements Parcelable, ApiPayload {

    private PaymentConfiguration payment;
    private PaymentNotification notification;

    public ConfigurationInfo() {
    }

    /**
     * Reads payment before notification, the same order writeToParcel writes them; each read uses
     * the class loader of the expected type so the nested object can be rebuilt.
     */
    protected ConfigurationInfo(final Parcel in) {
        payment = in.readParcelable(PaymentConfiguration.class.getClassLoader());
        notification = in.readParcelable(PaymentNotification.class.getClassLoader());
    }

    public static final Creator<ConfigurationInfo> CREATOR = new Creator<ConfigurationInfo>() {
        @Override
        public ConfigurationInfo createFromParcel(final Parcel in) {
            return new ConfigurationInfo(in);
        }

        @Override
        public ConfigurationInfo[] newArray(final int size) {
            return new ConfigurationInfo[size];
        }
    };

    /**
     * Returns the payment configuration.
     *
     * @return {@link PaymentConfiguration}
     */
    public PaymentConfiguration getPayment() {
        return payment;
    }

    /**
     * Returns the payment notification settings.
     *
     * @return {@link PaymentNotification}
     */
    public PaymentNotification getNotification() {
        return notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(payment, flags);
        dest.writeParcelable(notification, flags);
    }

    public static ConfigurationInfo fromJson(final String jsonString) {
        final ConfigurationInfo item = new ConfigurationInfo();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            // Both keys fall back to "{}" so each child parser is handed object text even when the
            // key is absent; if either step throws, the exception is caught and the item is
            // returned with the remaining fields unset.
            item.payment = new PaymentConfiguration().fromJson(jsonModel.optString("payment", "{}"));
            item.notification = new PaymentNotification().fromJson(
                jsonModel.optString("notification", "{}")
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
