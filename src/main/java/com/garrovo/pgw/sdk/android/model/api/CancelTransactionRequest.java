/*
 * Carries a payment token and serializes it with the inherited clientID and locale into the JSON
 * body of a cancel request. parseBody returns null. The Parcel layout is the base fields followed
 * by the token.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class CancelTransactionRequest extends BaseRequest implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Constructor
     *
     * @param paymentToken Payment token
     */
    public CancelTransactionRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {
        // Starts as an empty string, so if building or serializing throws, the method returns ""
        // rather than null.
        String jsonString = "";
        try {

            JsonModel jsonModel = new JsonModel();
            // The token is put before the common fields are added, so all three keys end up in the
            // same model before it is serialized.
            jsonModel.put("paymentToken", paymentToken);

            //Add the common fields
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
    public static final Creator<CancelTransactionRequest> CREATOR = new Creator<CancelTransactionRequest>() {
        public CancelTransactionRequest createFromParcel(Parcel source) {
            return new CancelTransactionRequest(source);
        }

        public CancelTransactionRequest[] newArray(int size) {
            return new CancelTransactionRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields come first, and the constructor below reads the token after
        // super(in) to keep the order aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

    protected CancelTransactionRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
    }

    /**
     * Private, so outside code must supply a token through the public constructor or rebuild an
     * instance from a Parcel.
     */
    private CancelTransactionRequest() {
    }
    //endregion
}
