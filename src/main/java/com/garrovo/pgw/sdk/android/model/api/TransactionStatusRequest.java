/*
 * Carries a payment token and a flag asking for additional info, and turns them into the JSON body
 * of a transaction status query. ToJson writes both values and then the base class's common
 * fields. The parcel side stores the token and then the flag after the base fields.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class TransactionStatusRequest extends BaseRequest implements ApiPayload {
    private String paymentToken;
    /**
     * False until setAdditionalInfo is called, and always written into the JSON body, including as
     * false when it was never set.
     */
    private boolean additionalInfo;

    private TransactionStatusRequest() {
    }

    public TransactionStatusRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setAdditionalInfo(boolean additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return null;
    }

    @Override
    public String ToJson() {
        // Stays empty if building the JSON throws, and that empty string is what the caller
        // receives.
        String result = "";
        try {
            JsonModel object = new JsonModel();
            object.put("paymentToken", this.paymentToken);
            object.put("additionalInfo", this.additionalInfo);
            addCommonFields(object);
            result = object.toString();
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TransactionStatusRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        // The flag travels as one byte: 1 for true and 0 for false. On reading, any nonzero byte
        // counts as true.
        this.additionalInfo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        dest.writeByte((byte) (this.additionalInfo ? 1 : 0));
    }

    public static final Parcelable.Creator<TransactionStatusRequest> CREATOR = new Parcelable.Creator<TransactionStatusRequest>() {
        @Override
        public TransactionStatusRequest createFromParcel(Parcel source) {
            return new TransactionStatusRequest(source);
        }

        @Override
        public TransactionStatusRequest[] newArray(int size) {
            return new TransactionStatusRequest[size];
        }
    };
}
