package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Shipping variant of the shared address model. Its stored fields and parcel layout come from
 * BaseUserAddress.
 */
public final class UserShippingAddress extends BaseUserAddress implements ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserShippingAddress> CREATOR
            = new Parcelable.Creator<UserShippingAddress>() {
        public UserShippingAddress createFromParcel(Parcel in) {
            return new UserShippingAddress(in);
        }

        public UserShippingAddress[] newArray(int size) {
            return new UserShippingAddress[size];
        }
    };

    /**
     * Empty constructor
     */
    public UserShippingAddress() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserShippingAddress(Parcel in) {
        // Reading is left wholly to the base constructor, which must mirror super.writeToParcel.
        super(in);
    }

    /**
     * Converts json value into object instance.
     *
     * @param value The json string.
     * @return The model instance.
     */
    public static UserShippingAddress fromJson(final String value) {
        final UserShippingAddress address = new UserShippingAddress();

        // Any exception is swallowed, and the address is returned with whatever fillFromJson set
        // before the failure.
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
     * @return The {@link UserShippingAddress} instance.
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
        // Writes base state only. A field added to this class needs a matching write here and a
        // read in the constructor.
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
