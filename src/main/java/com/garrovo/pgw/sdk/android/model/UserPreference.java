package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * User profile and location settings: name, contact details, locale, currency and country codes,
 * all stored as strings.
 */
public final class UserPreference implements Parcelable, ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<UserPreference> CREATOR
            = new Parcelable.Creator<UserPreference>() {
        public UserPreference createFromParcel(Parcel in) {
            return new UserPreference(in);
        }

        public UserPreference[] newArray(int size) {
            return new UserPreference[size];
        }
    };

    /**
     * The user location locale (language code).
     */
    private String locale;

    /**
     * The user location currency code.
     */
    private String currencyCode;

    /**
     * The user location country code.
     */
    private String countryCode;

    /**
     * The user name.
     */
    private String name;

    /**
     * The user email.
     */
    private String email;

    /**
     * The user mobile no.
     */
    private String mobileNo;

    /**
     * The user mobile no prefix.
     */
    private String mobileNoPrefix;

    /**
     * Empty constructor
     */
    public UserPreference() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected UserPreference(Parcel in) {
        // The read order (name, email, mobileNo, mobileNoPrefix, locale, currencyCode,
        // countryCode) differs from the field declaration order but must match writeToParcel
        // exactly. All seven are strings, so a mismatch swaps values without any error.
        this.name = in.readString();
        this.email = in.readString();
        this.mobileNo = in.readString();
        this.mobileNoPrefix = in.readString();
        this.locale = in.readString();
        this.currencyCode = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * Converts json value into object instance.
     *
     * @param value The json string.
     * @return The model instance.
     */
    public static UserPreference fromJson(final String value) {
        final UserPreference preference = new UserPreference();

        // Any exception is swallowed. Fields set before it keep their values, and the rest stay
        // null rather than "".
        try {
            final JsonModel model = new JsonModel(value);
            // Each key falls back to "", so a full parse leaves no field null.
            preference.name = model.optString("name", "");
            preference.email = model.optString("email", "");
            preference.mobileNo = model.optString("mobileNo", "");
            preference.mobileNoPrefix = model.optString("mobileNoPrefix", "");
            preference.locale = model.optString("locale", "");
            preference.currencyCode = model.optString("currencyCode", "");
            preference.countryCode = model.optString("countryCode", "");
        } catch (final Exception ignored) {

        }

        return preference;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link UserPreference} instance.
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
        // Zero, since the parcel holds only strings.
        return 0;
    }

    /**
     * Gets location country code.
     *
     * @return The value.
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Gets location currency code.
     *
     * @return The value.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Gets user email.
     *
     * @return The value.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets location locale.
     *
     * @return The value.
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Gets user mobile no.
     *
     * @return The value.
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Gets user mobile no prefix.
     *
     * @return The value.
     */
    public String getMobileNoPrefix() {
        return mobileNoPrefix;
    }

    /**
     * Gets user name.
     *
     * @return The value.
     */
    public String getName() {
        return name;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the parcel constructor. A new field must be added at the
        // same position on both sides.
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.mobileNo);
        dest.writeString(this.mobileNoPrefix);
        dest.writeString(this.locale);
        dest.writeString(this.currencyCode);
        dest.writeString(this.countryCode);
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
