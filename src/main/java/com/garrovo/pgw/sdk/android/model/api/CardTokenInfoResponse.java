/*
 * Parses a JSON body into a response code and description, a payment token, and a list of
 * CardTokenInfo built by JsonListParser from the cardTokens array. parseBody returns a new
 * instance, not the receiver. The receiver's own cardTokens field is passed to parseList as its
 * second argument. The Parcel layout is the base fields, then the token, then the list written as
 * a typed list.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.model.CardTokenInfo;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;

public final class CardTokenInfoResponse extends BaseResponse implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Card Tokens
     */
    private ArrayList<CardTokenInfo> cardTokens;

    /**
     * Parse response from JSON string.
     *
     * @param jsonString JSON string
     */
    private CardTokenInfoResponse parseResponse(String jsonString) {

        new JsonListParser();

        // Created outside the try block, so malformed JSON still returns an object with whatever
        // fields were set before the exception.
        CardTokenInfoResponse cardTokenInfoResponse = new CardTokenInfoResponse();
        try {

            JsonModel jsonModel = new JsonModel(jsonString);

            //Parse base fields
            BaseResponse.parseBaseFields(jsonModel, cardTokenInfoResponse);

            cardTokenInfoResponse.paymentToken = jsonModel.optString("paymentToken", "");
            // optJSONArray supplies the cardTokens array from the body. The second argument is
            // this receiver's cardTokens field, not that of the new instance being filled.
            cardTokenInfoResponse.cardTokens = JsonListParser.parseList(jsonModel.optJSONArray("cardTokens"), this.cardTokens, CardTokenInfo.class);
        } catch (Exception ex) {
        }

        return cardTokenInfoResponse;
    }

    @Override
    public Object parseBody(String body) {
        return parseResponse(body);
    }

    @Override
    public String toJsonString() {

        return null;
    }

    /**
     * Get Card Tokens
     *
     * @return Card Tokens
     */
    public ArrayList<CardTokenInfo> getCardTokens() {
        return cardTokens;
    }

    /**
     * Get Payment Token
     *
     * @return Payment Token
     */
    public String getPaymentToken() {
        return paymentToken;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<CardTokenInfoResponse> CREATOR = new Creator<CardTokenInfoResponse>() {
        public CardTokenInfoResponse createFromParcel(Parcel source) {
            return new CardTokenInfoResponse(source);
        }

        public CardTokenInfoResponse[] newArray(int size) {
            return new CardTokenInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        // A typed list is written here and read back with createTypedArrayList and
        // CardTokenInfo.CREATOR, so CardTokenInfo has to be Parcelable with a matching CREATOR.
        dest.writeTypedList(this.cardTokens);
    }

    protected CardTokenInfoResponse(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.cardTokens = in.createTypedArrayList(CardTokenInfo.CREATOR);
    }

    public CardTokenInfoResponse() {
    }
    //endregion
}
