package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the user preference plus its payment channels, which are kept in ascending sequenceNo
 * order after parsing.
 */
public final class UserPreferenceInfo implements Parcelable, ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserPreferenceInfo> CREATOR
            = new Parcelable.Creator<UserPreferenceInfo>() {
        public UserPreferenceInfo createFromParcel(Parcel in) {
            return new UserPreferenceInfo(in);
        }

        public UserPreferenceInfo[] newArray(int size) {
            return new UserPreferenceInfo[size];
        }
    };

    /**
     * The user preference.
     */
    private UserPreference preference;

    /**
     * The user preference payment channels (sorted by sequence no).
     */
    private ArrayList<UserPreferencePaymentChannel> channels;

    /**
     * Empty constructor
     */
    public UserPreferenceInfo() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserPreferenceInfo(Parcel in) {
        // The order must match writeToParcel: the preference first, then the typed channel list. A
        // null list written by writeTypedList reads back as null.
        this.preference = in.readParcelable(UserPreference.class.getClassLoader());
        this.channels = in.createTypedArrayList(UserPreferencePaymentChannel.CREATOR);
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link UserPreferenceInfo} instance.
     */
    public Object parseJson(String value) {
        return fromJson(value);
    }

    /**
     * Converts json value into object instance.
     *
     * @param value The json string.
     * @return The model instance.
     */
    public UserPreferenceInfo fromJson(final String value) {
        final JsonListParser channelParser = new JsonListParser();
        final UserPreferenceInfo info = new UserPreferenceInfo();

        // Exceptions are swallowed. If parsing fails before the channels are assigned, channels
        // stays null.
        try {
            final JsonModel model = new JsonModel(value);
            // A missing "preference" key falls back to "{}", so the child parser still receives
            // JSON object text.
            info.preference = new UserPreference().fromJson(model.optString("preference", "{}"));

            info.channels = JsonListParser.parseList(model.optJSONArray("paymentChannels"), this.channels, UserPreferencePaymentChannel.class);
            // Sorts ascending by sequenceNo via UserPreferencePaymentChannel.compareTo.
            // Collections.sort is stable, so channels with equal numbers keep their parsed order.
            Collections.sort(info.channels);
        } catch (final Exception ignored) {

        }

        return info;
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
     * Gets user payment channels.
     *
     * @return The value.
     */
    public ArrayList<UserPreferencePaymentChannel> getChannels() {
        return channels;
    }

    /**
     * Gets user preference.
     *
     * @return The value.
     */
    public UserPreference getPreference() {
        return preference;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.preference, flags);
        dest.writeTypedList(this.channels);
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
