package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;

/**
 * Models the card type validation details, including card brand names and
 * regexes for each type.
 * <p/>
 * Used in {@link CommonValidation}.
 */
public final class CardTypeValidation
        implements Parcelable, ApiPayload, Comparable {

    private int sequenceNo;
    private String name;
    private ArrayList<String> prefixes;
    private String regex;
    private String iconUrl;

    public CardTypeValidation() {}

    /**
     * Read order (sequenceNo, name, prefixes, regex, iconUrl) must mirror writeToParcel. The
     * prefixes list read here pairs with writeStringList.
     */
    protected CardTypeValidation(Parcel in) {
        sequenceNo = in.readInt();
        name = in.readString();
        prefixes = in.createStringArrayList();
        regex = in.readString();
        iconUrl = in.readString();
    }

    public static final Creator<CardTypeValidation> CREATOR = new Creator<CardTypeValidation>() {
        @Override
        public CardTypeValidation createFromParcel(Parcel in) {
            return new CardTypeValidation(in);
        }

        @Override
        public CardTypeValidation[] newArray(int size) {
            return new CardTypeValidation[size];
        }
    };

    /**
     * Returns the sequence of the record.
     *
     * @return int
     */
    public int getSequenceNo() {
        return sequenceNo;
    }

    /**
     * Returns the regex for card type identification.
     *
     * @return String cardTypeRegex
     */
    public String getRegex() {
        return regex;
    }

    /**
     * Returns the card scheme or brand name of the card type
     *
     * @return String label
     */
    public String getName() {
        return name;
    }

    public ArrayList<String> getPrefixes() {
        return prefixes;
    }

    /**
     * URL of the icon for the card scheme
     *
     * @return String iconUrl
     */
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sequenceNo);
        parcel.writeString(name);
        parcel.writeStringList(prefixes);
        parcel.writeString(regex);
        parcel.writeString(iconUrl);
    }

    /**
     * Orders ascending by sequenceNo: 2 against 5 yields -3, so 2 sorts first. An argument that is
     * not a CardTypeValidation throws ClassCastException.
     */
    @Override
    public int compareTo(final Object another) {
        return getSequenceNo() - ((CardTypeValidation) another).getSequenceNo();
    }

    /**
     * On any exception the partly filled item is returned, with later fields left at 0 or null. A
     * missing sequenceNo defaults to 0, which sorts ahead of any positive sequence number.
     */
    private CardTypeValidation parseJson(final String jsonString) {
        final JsonListParser parser = new JsonListParser();
        final CardTypeValidation item = new CardTypeValidation();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            item.sequenceNo = jsonModel.optInt("sequenceNo", 0);
            item.name = jsonModel.optString("name", "");
            item.prefixes = parser.toStringList(jsonModel.optJSONArray("prefixes"), prefixes);
            item.regex = jsonModel.optString("regex", "");
            item.iconUrl = jsonModel.optString("iconUrl", "");
        } catch (Exception e) {
        }
        return item;
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(String jsonString) {
        return parseJson(jsonString);
    }
}
