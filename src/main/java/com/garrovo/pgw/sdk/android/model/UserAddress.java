package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Pairs a billing and a shipping address. It is the only model here with setters, so its parts can
 * be replaced after parsing.
 */
public final class UserAddress implements Parcelable, ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserAddress> CREATOR
            = new Parcelable.Creator<UserAddress>() {
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    /**
     * The user billing address.
     */
    private UserBillingAddress userBillingAddress;

    /**
     * The user shipping address.
     */
    private UserShippingAddress userShippingAddress;

    /**
     * Empty constructor
     */
    public UserAddress() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserAddress(Parcel in) {
        // Must read in the order writeToParcel writes: billing first, then shipping. A null part
        // written by writeParcelable comes back as null.
        this.userBillingAddress = in.readParcelable(UserBillingAddress.class.getClassLoader());
        this.userShippingAddress = in.readParcelable(UserShippingAddress.class.getClassLoader());
    }

    /**
     * Converts json value into object instance.
     *
     * @param value The json string.
     * @return The model instance.
     */
    public static UserAddress fromJson(final String value) {
        final UserAddress address = new UserAddress();

        // Exceptions are swallowed. If parsing fails before a part is assigned, that part stays
        // null.
        try {
            final JsonModel model = new JsonModel(value);
            // The keys are "billing" and "shipping". A missing key falls back to "{}", so the
            // child parser still receives JSON object text.
            address.userBillingAddress = new UserBillingAddress().fromJson(model.optString("billing", "{}"));
            address.userShippingAddress = new UserShippingAddress().fromJson(model.optString("shipping", "{}"));
        } catch (final Exception ignored) {

        }

        return address;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link UserAddress} instance.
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
     * Gets user billing address.
     *
     * @return The value.
     */
    public UserBillingAddress getUserBillingAddress() {
        return userBillingAddress;
    }

    /**
     * Gets user shipping address.
     *
     * @return The value.
     */
    public UserShippingAddress getUserShippingAddress() {
        return userShippingAddress;
    }

    /**
     * Sets user billing address.
     *
     * @param userBillingAddress The new value.
     */
    public void setUserBillingAddress(UserBillingAddress userBillingAddress) {
        // There is no null check. Passing null makes the next parcel write a null marker for this
        // part.
        this.userBillingAddress = userBillingAddress;
    }

    /**
     * Sets user shipping address.
     *
     * @param userShippingAddress The new value.
     */
    public void setUserShippingAddress(UserShippingAddress userShippingAddress) {
        this.userShippingAddress = userShippingAddress;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userBillingAddress, flags);
        dest.writeParcelable(this.userShippingAddress, flags);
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
