/*
 * Groups the card number rules with the list of card type rules, parsed from one JSON object and
 * passed between Android components as a Parcelable. parseJson hands the nested cardNo text to
 * CardNoValidation, converts the cardTypes array into CardTypeValidation items, and sorts them by
 * sequence number before returning a new instance.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;
import java.util.Collections;

public final class CommonValidation implements Parcelable, ApiPayload {

    private CardNoValidation cardNo;
    private ArrayList<CardTypeValidation> cardTypes;

    public CommonValidation() {
    }

    /**
     * The nested parcelable is read before the typed list, matching the write order in
     * writeToParcel.
     */
    protected CommonValidation(final Parcel in) {
        cardNo = in.readParcelable(CardNoValidation.class.getClassLoader());
        cardTypes = in.createTypedArrayList(CardTypeValidation.CREATOR);
    }

    public static final Creator<CommonValidation> CREATOR = new Creator<CommonValidation>() {
        @Override
        public CommonValidation createFromParcel(final Parcel in) {
            return new CommonValidation(in);
        }

        @Override
        public CommonValidation[] newArray(final int size) {
            return new CommonValidation[size];
        }
    };

    public CardNoValidation getCardNo() {
        return cardNo;
    }

    public ArrayList<CardTypeValidation> getCardTypes() {
        return cardTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeParcelable(cardNo, i);
        parcel.writeTypedList(cardTypes);
    }

    public CommonValidation parseJson(final String jsonString) {
        final JsonListParser parser = new JsonListParser();
        final CommonValidation item = new CommonValidation();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            // A missing cardNo key falls back to the text "{}", so the nested parser always
            // receives object text.
            item.cardNo = new CardNoValidation().parseJson(jsonModel.optString("cardNo", "{}"));
            // The later Collections.sort uses CardTypeValidation.compareTo, which subtracts
            // sequence numbers, so items numbered 3, 1, 2 end up as 1, 2, 3; the sort runs only if
            // every earlier step succeeded.
            item.cardTypes = parser.toModelList(
                jsonModel.optJSONArray("cardTypes"),
                cardTypes,
                CardTypeValidation.class
            );
            // Card types are ordered by their sequence number
            Collections.sort(item.cardTypes);
        } catch (Exception e) {
        }
        return item;
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(final String jsonString) {
        return parseJson(jsonString);
    }

}
