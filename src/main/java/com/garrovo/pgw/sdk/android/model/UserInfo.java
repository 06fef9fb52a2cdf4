package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Wraps the user address, so the parcel carries a single nested Parcelable.
 */
public final class UserInfo implements Parcelable, ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserInfo> CREATOR
            = new Parcelable.Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * The user address.
     */
    private UserAddress userAddress;

    /**
     * Empty constructor
     */
    public UserInfo() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserInfo(Parcel in) {
        // Uses the UserAddress class loader so the nested object can be rebuilt. An address
        // written as null reads back as null.
        this.userAddress = in.readParcelable(UserAddress.class.getClassLoader());
    }

    /**
     * Converts json value into object instance.
     *
     * @param value The json string.
     * @return The model instance.
     */
    public static UserInfo fromJson(final String value) {
        final UserInfo info = new UserInfo();

        // Errors are swallowed, so userAddress stays null when parsing fails before the
        // assignment.
        try {
            final JsonModel model = new JsonModel(value);
            // A missing "address" key falls back to "{}", so the child parser still gets JSON
            // object text.
            info.userAddress = new UserAddress().fromJson(model.optString("address", "{}"));
        } catch (final Exception ignored) {

        }

        return info;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link UserInfo} instance.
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
     * Gets user address.
     *
     * @return The value.
     */
    public UserAddress getUserAddress() {
        return userAddress;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userAddress, flags);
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
