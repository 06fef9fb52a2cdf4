/*
 * Holds one saved card token record as eight string fields. The fields are filled only from JSON
 * through parse and are carried between Android components as a Parcelable. parse hands the text
 * to fromJson, which builds a new instance rather than filling the one it was called on. The
 * parcel constructor reads the fields in the same order writeToParcel writes them, and that shared
 * order is what lets an instance survive a round trip.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models information about a saved card token.
 */
public final class CardTokenInfo implements Parcelable, ApiPayload {

    private String token;
    private String cardNo;
    private String expiryDate;
    private String name;
    private String email;
    private String status;
    private String iconUrl;
    private String logoUrl;

    public CardTokenInfo() {
    }

    /**
     * Reads the eight strings in the exact order writeToParcel writes them; swapping two reads
     * would put, for example, the card number into the token field with no error raised.
     */
    protected CardTokenInfo(Parcel in) {
        token = in.readString();
        cardNo = in.readString();
        expiryDate = in.readString();
        name = in.readString();
        email = in.readString();
        status = in.readString();
        iconUrl = in.readString();
        logoUrl = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild a CardTokenInfo from a parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<CardTokenInfo> CREATOR = new Creator<CardTokenInfo>() {
        @Override
        public CardTokenInfo createFromParcel(Parcel in) {
            return new CardTokenInfo(in);
        }

        @Override
        public CardTokenInfo[] newArray(int size) {
            return new CardTokenInfo[size];
        }
    };


    /**
     * Returns the card token
     *
     * @return String
     */
    public String getToken() {
        return token;
    }

    /**
     * Returns the card number
     *
     * @return String
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * Returns the card's expiry date
     *
     * @return String
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the card's name
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the card's email
     *
     * @return String
     */
    public String getEmail() {
        return email;
    }

    /**
     * Returns the card's status
     *
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the card's icon url. The Icon of the card type
     *
     * @return URL String
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns the card's logo url.
     *
     * @return URL String
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the parcel constructor reads back, so a new field must
     * be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(token);
        parcel.writeString(cardNo);
        parcel.writeString(expiryDate);
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(status);
        parcel.writeString(iconUrl);
        parcel.writeString(logoUrl);
    }

    /**
     * Builds a fresh instance, so any state on the object parse was called on is ignored; each key
     * falls back to an empty string when absent. If reading the JSON throws, the exception is
     * caught and the item is still returned, with only the fields assigned before the failure set.
     */
    private static CardTokenInfo fromJson(final String jsonString) {
        final CardTokenInfo item = new CardTokenInfo();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            item.token = jsonModel.optString("token", "");
            item.cardNo = jsonModel.optString("cardNo", "");
            item.expiryDate = jsonModel.optString("expiryDate", "");
            item.name = jsonModel.optString("name", "");
            item.email = jsonModel.optString("email", "");
            item.status = jsonModel.optString("status", "");
            item.iconUrl = jsonModel.optString("iconUrl", "");
            item.logoUrl = jsonModel.optString("logoUrl", "");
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
