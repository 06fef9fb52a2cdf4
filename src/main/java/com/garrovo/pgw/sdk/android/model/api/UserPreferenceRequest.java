/*
 * Carries a payment token and turns it into the JSON body of a user preference request. ToJson
 * writes the token and then the base class's common fields. The Parcel constructor and
 * writeToParcel keep the token after the base fields, and CREATOR rebuilds instances from a
 * parcel.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class UserPreferenceRequest extends BaseRequest implements ApiPayload {
    private String paymentToken;

    /**
     * Private, so outside code must supply a token to create a request.
     */
    private UserPreferenceRequest() {
    }

    public UserPreferenceRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return null;
    }

    @Override
    public String ToJson() {
        // Returned as an empty string if building the JSON throws.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The token is read after super(in) has taken the base fields, matching the write order in
     * writeToParcel.
     */
    protected UserPreferenceRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

    public static final Parcelable.Creator<UserPreferenceRequest> CREATOR = new Parcelable.Creator<UserPreferenceRequest>() {
        @Override
        public UserPreferenceRequest createFromParcel(Parcel source) {
            return new UserPreferenceRequest(source);
        }

        @Override
        public UserPreferenceRequest[] newArray(int size) {
            return new UserPreferenceRequest[size];
        }
    };
}
