/*
 * Carries the payment token for a payment-option lookup and turns it into the JSON request body.
 * ToJson writes the token and then the common request fields added by the base class. The Parcel
 * constructor and writeToParcel keep the token after the base fields, so the request can move
 * between Android components.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentOptionRequest extends BaseRequest implements ApiPayload {
    private String paymentToken;

    /**
     * Private, so code outside the class can only create a request by supplying a token.
     */
    private PaymentOptionRequest() {
    }

    public PaymentOptionRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    /**
     * The token is read after super(in), matching writeToParcel, which writes it after the base
     * fields.
     */
    protected PaymentOptionRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentOptionRequest> CREATOR = new Parcelable.Creator<PaymentOptionRequest>() {
        @Override
        public PaymentOptionRequest createFromParcel(Parcel source) {
            return new PaymentOptionRequest(source);
        }

        @Override
        public PaymentOptionRequest[] newArray(int size) {
            return new PaymentOptionRequest[size];
        }
    };

    @Override
    public Object ParseJson(String jsonStr) {
        return null;
    }

    @Override
    public String ToJson() {
        // Starts as an empty string, which is what the caller gets if building the JSON throws.
        String result = "";
        try {
            JsonModel object = new JsonModel();
            object.put("paymentToken", this.paymentToken);
            addCommonFields(object);
            result = object.toString();
        } catch (Exception e) {

        }
        return result;
    }
}
