/*
 * Holds a transaction result: the shared result fields parsed by the base class's parseFields,
 * plus additional info from the "extras" key. ParseJson hands off to a static parse that builds a
 * fresh instance. The Parcel constructor and writeToParcel carry the additional info after the
 * base class's fields, and CREATOR rebuilds instances from a parcel.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.model.TransactionResultAdditionalInfo;

public final class TransactionResultResponse extends BaseTransactionResultResponse implements ApiPayload {
    /**
     * Filled from the JSON key "extras", not from a key named after the field.
     */
    private TransactionResultAdditionalInfo additionalInfo;

    public TransactionResultResponse() {
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return parse(jsonStr);
    }

    /**
     * Exceptions are swallowed, so a body that is not valid JSON returns a response with the base
     * fields unfilled and additionalInfo null. A missing "extras" key instead passes "{}" to the
     * nested parser.
     */
    private static TransactionResultResponse parse(String jsonStr) {
        TransactionResultResponse response = new TransactionResultResponse();
        try {
            JsonModel object = new JsonModel(jsonStr);
            parseFields(object, response);

            response.additionalInfo = new TransactionResultAdditionalInfo().fromJson(object.optString("extras", "{}"));
        } catch (Exception e) {
        }
        return response;
    }

    public TransactionResultAdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    /**
     * Reads the additional info only after super(in) has consumed the base class's fields,
     * mirroring writeToParcel.
     */
    protected TransactionResultResponse(Parcel in) {
        super(in);
        this.additionalInfo = in.readParcelable(TransactionResultAdditionalInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.additionalInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String ToJson() {
        return null;
    }

    public static final Parcelable.Creator<TransactionResultResponse> CREATOR = new Parcelable.Creator<TransactionResultResponse>() {
        @Override
        public TransactionResultResponse createFromParcel(Parcel source) {
            return new TransactionResultResponse(source);
        }

        @Override
        public TransactionResultResponse[] newArray(int size) {
            return new TransactionResultResponse[size];
        }
    };
}
