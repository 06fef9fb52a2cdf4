package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Billing variant of the shared address model. All stored fields and their parcel layout live in
 * BaseUserAddress.
 */
public final class UserBillingAddress extends BaseUserAddress implements ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserBillingAddress> CREATOR
            = new Parcelable.Creator<UserBillingAddress>() {
        public UserBillingAddress createFromParcel(Parcel in) {
            return new UserBillingAddress(in);
        }

        public UserBillingAddress[] newArray(int size) {
            return new UserBillingAddress[size];
        }
    };

    /**
     * Empty constructor
     */
    public UserBillingAddress() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserBillingAddress(Parcel in) {
        // The base class reads the whole parcel, so it must stay in step with super.writeToParcel.
        super(in);
    }

    /**
     * Converts json value into object instance.
     *
     * @param value The json string.
     * @return The model instance.
     */
    public static UserBillingAddress fromJson(final String value) {
        final UserBillingAddress address = new UserBillingAddress();

        // Failures are swallowed, and the returned address keeps whatever fillFromJson set before
        // the error.
        try {
            final JsonModel model = new JsonModel(value);
            fillFromJson(model, address);
        } catch (final Exception ignored) {

        }

        return address;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link UserBillingAddress} instance.
     */
    public Object parseJson(String value) {
        return fromJson(value);
    }

    /**
     * Parcel method
     *
     * @return Parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written. Any field added here needs both a write here and a read in
        // the parcel constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * Method to parse this object to json string.
     *
     * @return The json string
     */
    @Override
    public String toJson() {
        return null;
    }
}
