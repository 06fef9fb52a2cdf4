/*
 * Holds the status of a transaction: its channel code, invoice number and nested additional info,
 * on top of the base response fields. ParseJson hands off to a static parse that fills a fresh
 * instance. It sets the base fields first, then the two strings, then the nested object. The
 * Parcel constructor and writeToParcel carry the same three fields in the same order after the
 * base class's fields.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.model.TransactionStatusAdditionalInfo;

public final class TransactionStatusResponse extends BaseResponse implements ApiPayload {
    private String channelCode;
    private String invoiceNo;
    private TransactionStatusAdditionalInfo additionalInfo;

    public TransactionStatusResponse() {
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return parse(jsonStr);
    }

    /**
     * Exceptions are swallowed and the partly filled response is returned. If the nested
     * additional info fails to parse, channelCode and invoiceNo are still set, because they are
     * read first.
     */
    private static TransactionStatusResponse parse(String jsonStr) {
        TransactionStatusResponse response = new TransactionStatusResponse();
        try {
            JsonModel object = new JsonModel(jsonStr);
            parseBaseFields(object, response);

            // Missing string keys become empty strings. For example, a body without "invoiceNo"
            // gives invoiceNo = "".
            response.channelCode = object.optString("channelCode", "");
            response.invoiceNo = object.optString("invoiceNo", "");
            // The JSON key "additionalInfo" maps to the field of the same name. When the key is
            // missing, "{}" goes to the nested parser instead of null.
            response.additionalInfo = new TransactionStatusAdditionalInfo().fromJson(object.optString("additionalInfo", "{}"));
        } catch (Exception e) {
        }
        return response;
    }

    public TransactionStatusAdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    /**
     * Reads channelCode, invoiceNo and then additionalInfo after the base fields, exactly as
     * writeToParcel writes them. Both sides must change together.
     */
    protected TransactionStatusResponse(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.invoiceNo = in.readString();
        this.additionalInfo = in.readParcelable(TransactionStatusAdditionalInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.invoiceNo);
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

    public static final Parcelable.Creator<TransactionStatusResponse> CREATOR = new Parcelable.Creator<TransactionStatusResponse>() {
        @Override
        public TransactionStatusResponse createFromParcel(Parcel source) {
            return new TransactionStatusResponse(source);
        }

        @Override
        public TransactionStatusResponse[] newArray(int size) {
            return new TransactionStatusResponse[size];
        }
    };
}
