/*
 * Carries a payment token and serializes it with the inherited clientID and locale into the JSON
 * body of a card-token lookup. parseBody returns null. The Parcel layout is the base fields, then
 * the token.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class CardTokenInfoRequest extends BaseRequest implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Constructor
     *
     * @param paymentToken Payment Token
     */
    public CardTokenInfoRequest(String paymentToken)
    {
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {

        // Initialised to "", so any exception while building returns an empty string instead of
        // null.
        String jsonString = "";
        try {

            JsonModel jsonModel = new JsonModel();
            // The token is put even if it is null; the key name must match what the receiving side
            // reads.
            jsonModel.put("paymentToken", paymentToken);

            //Add common fields
            addCommonFields(jsonModel);

            jsonString = jsonModel.toString();
        } catch (Exception ex) {
        }

        return jsonString;
    }

    @Override
    public Object parseBody(String body) {
        return null;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<CardTokenInfoRequest> CREATOR = new Creator<CardTokenInfoRequest>() {
        public CardTokenInfoRequest createFromParcel(Parcel source) {
            return new CardTokenInfoRequest(source);
        }

        public CardTokenInfoRequest[] newArray(int size) {
            return new CardTokenInfoRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first; the Parcel constructor reads the token only after
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

    protected CardTokenInfoRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
    }

    /**
     * Private, so instances come only from the token constructor or from a Parcel.
     */
    private CardTokenInfoRequest() {
    }
    //endregion
}
