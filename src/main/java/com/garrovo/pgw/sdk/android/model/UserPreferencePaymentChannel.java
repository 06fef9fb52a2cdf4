package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * One payment channel of the user preference. It is Comparable so lists sort by sequenceNo.
 */
public final class UserPreferencePaymentChannel implements Parcelable, ApiPayload, Comparable {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserPreferencePaymentChannel> CREATOR
            = new Parcelable.Creator<UserPreferencePaymentChannel>() {
        public UserPreferencePaymentChannel createFromParcel(Parcel in) {
            return new UserPreferencePaymentChannel(in);
        }

        public UserPreferencePaymentChannel[] newArray(int size) {
            return new UserPreferencePaymentChannel[size];
        }
    };

    /**
     * The user preference payment channel sequence no.
     */
    private int sequenceNo;

    /**
     * The user preference payment channel name.
     */
    private String name;

    /**
     * The user preference payment channel category code.
     */
    private String categoryCode;

    /**
     * The user preference payment channel group code.
     */
    private String groupCode;

    /**
     * The user preference payment channel code.
     */
    private String channelCode;

    /**
     * The user preference payment channel icon url.
     */
    private String iconUrl;

    /**
     * The user preference payment channel logo url.
     */
    private String logoUrl;

    /**
     * Empty constructor
     */
    public UserPreferencePaymentChannel() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserPreferencePaymentChannel(Parcel in) {
        // sequenceNo is read first as an int, then six strings. The order must match writeToParcel
        // exactly, since a shift among the strings goes unnoticed.
        this.sequenceNo = in.readInt();
        this.name = in.readString();
        this.categoryCode = in.readString();
        this.groupCode = in.readString();
        this.channelCode = in.readString();
        this.iconUrl = in.readString();
        this.logoUrl = in.readString();
    }

    /**
     * Private and reached only through parseJson. Fields not reached before a failure stay null
     * (sequenceNo stays 0), since the exception is swallowed.
     */
    private static UserPreferencePaymentChannel fromJson(final String value) {
        final UserPreferencePaymentChannel channel = new UserPreferencePaymentChannel();

        try {
            final JsonModel model = new JsonModel(value);
            // A missing "sequenceNo" gives 0, so channels without one sort ahead of positive
            // numbers.
            channel.sequenceNo = model.optInt("sequenceNo", 0);
            // String keys fall back to "", so a full parse leaves no field null.
            channel.name = model.optString("name", "");
            channel.categoryCode = model.optString("categoryCode", "");
            channel.groupCode = model.optString("groupCode", "");
            channel.channelCode = model.optString("channelCode", "");
            channel.iconUrl = model.optString("iconUrl", "");
            channel.logoUrl = model.optString("logoUrl", "");
        } catch (final Exception ignored) {

        }

        return channel;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link UserPreferencePaymentChannel} instance.
     */
    public Object parseJson(String value) {
        return fromJson(value);
    }

    /**
     * Compares channels by sequence no.
     *
     * @param another Another object.
     * @return The result.
     */
    @Override
    public int compareTo(Object another) {
        // The cast throws ClassCastException for any other type, so compare only against channels.
        final UserPreferencePaymentChannel channel = (UserPreferencePaymentChannel) another;
        // The result is negative, zero or positive as this sequenceNo is below, equal to or above
        // the other's. For example, 2 vs 5 gives -3, so 2 sorts first.
        return this.getSequenceNo() - channel.getSequenceNo();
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
     * Gets user preference payment channel category code.
     *
     * @return The value.
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Gets user preference payment channel code.
     *
     * @return The value.
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Gets user preference payment channel group code.
     *
     * @return The value.
     */
    public String getGroupCode() {
        return groupCode;
    }

    /**
     * Gets user preference payment channel icon url.
     *
     * @return The value.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Gets user preference payment channel logo url.
     *
     * @return The value.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Gets user preference payment channel name.
     *
     * @return The value.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets user preference payment channel sequence no.
     *
     * @return The value.
     */
    public int getSequenceNo() {
        return sequenceNo;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the parcel constructor: the int first, then name, categoryCode, groupCode,
        // channelCode, iconUrl, logoUrl.
        dest.writeInt(this.sequenceNo);
        dest.writeString(this.name);
        dest.writeString(this.categoryCode);
        dest.writeString(this.groupCode);
        dest.writeString(this.channelCode);
        dest.writeString(this.iconUrl);
        dest.writeString(this.logoUrl);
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
