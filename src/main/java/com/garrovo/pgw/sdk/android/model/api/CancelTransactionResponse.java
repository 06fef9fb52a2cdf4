/*
 * Turns a JSON body into a response object whose fields all come from
 * BaseTransactionResultResponse: the transaction-result fields plus the response code and
 * description. parseBody builds and returns a new instance rather than filling the receiver, and
 * toJsonString returns null.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class CancelTransactionResponse extends BaseTransactionResultResponse implements ApiPayload {

    /**
     * Parse response from JSON String.
     *
     * @param jsonString JSON string
     */
    private static CancelTransactionResponse parseResponse(String jsonString) {

        // Created before the try block, so a body that fails to parse still yields a non-null
        // object. Its fields stay at whatever was set before the exception.
        CancelTransactionResponse cancelTransactionResponse = new CancelTransactionResponse();

        try {

            JsonModel jsonModel = new JsonModel(jsonString);

            //Parse fields
            BaseTransactionResultResponse.parseFields(jsonModel, cancelTransactionResponse);
        } catch (Exception ex) {
        }

        return cancelTransactionResponse;
    }

    @Override
    public Object parseBody(String body) {
        // The receiver only serves as an entry point here and is left unchanged; callers must use
        // the returned object.
        return parseResponse(body);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<CancelTransactionResponse> CREATOR = new Creator<CancelTransactionResponse>() {
        public CancelTransactionResponse createFromParcel(Parcel source) {
            return new CancelTransactionResponse(source);
        }

        public CancelTransactionResponse[] newArray(int size) {
            return new CancelTransactionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are no fields of its own, so the parcel layout is exactly the inherited one, and
        // the Parcel constructor only delegates.
        super.writeToParcel(dest, flags);
    }

    protected CancelTransactionResponse(Parcel in) {
        super(in);
    }

    public CancelTransactionResponse() {
    }
    //endregion
}
