/*
 * Parses a JSON body into a response holding only the base response code and description.
 * parseBody returns a new instance, and toJsonString returns null. The Parcel layout is exactly
 * the inherited one.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentNotificationResponse extends BaseResponse implements ApiPayload {

    /**
     * Parse response from JSON string.
     *
     * @param jsonString JSON String
     */
    private static PaymentNotificationResponse parseResponse(String jsonString) {

        // Created before the try block, so a malformed body still yields a non-null response whose
        // code and description are left unset.
        PaymentNotificationResponse paymentNotificationResponse = new PaymentNotificationResponse();

        try {
            // Only the base fields are read; any other keys in the body are ignored.
            JsonModel jsonObject = new JsonModel(jsonString);

            //Parse base fields
            BaseResponse.parseBaseFields(jsonObject, paymentNotificationResponse);

        } catch (Exception ex) {
        }

        return paymentNotificationResponse;
    }

    @Override
    public Object parseBody(String body) {
        return parseResponse(body);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<PaymentNotificationResponse> CREATOR = new Creator<PaymentNotificationResponse>() {
        public PaymentNotificationResponse createFromParcel(Parcel source) {
            return new PaymentNotificationResponse(source);
        }

        public PaymentNotificationResponse[] newArray(int size) {
            return new PaymentNotificationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are no extra fields, so writing delegates entirely to BaseResponse, and the Parcel
        // constructor only calls super(in).
        super.writeToParcel(dest, flags);
    }

    protected PaymentNotificationResponse(Parcel in) {
        super(in);
    }

    public PaymentNotificationResponse() {
    }
    //endregion
}
