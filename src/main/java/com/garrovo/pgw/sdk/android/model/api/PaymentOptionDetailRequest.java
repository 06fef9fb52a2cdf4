/*
 * Carries a payment token plus a category code and a group code, and serializes them with the
 * inherited clientID and locale into a JSON body. parseBody returns null. The two codes default to
 * empty strings rather than null, so their keys go out as "" when the setters are never called.
 * The Parcel layout is the base fields, then the token, category code and group code.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentOptionDetailRequest extends BaseRequest implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Category Code
     */
    private String categoryCode = "";

    /**
     * Group code
     */
    private String groupCode = "";

    /**
     * Constructor
     *
     * @param paymentToken Payment Token
     */
    public PaymentOptionDetailRequest(String paymentToken) {
        // categoryCode and groupCode are not touched here and keep their "" initial values.
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {

        // Starts as "", which is what callers receive if building the model or serializing it
        // throws.
        String jsonString = "";

        try {

            JsonModel jsonModel = new JsonModel();
            jsonModel.put("paymentToken", paymentToken);

            //Add the common fields
            addCommonFields(jsonModel);

            // Both codes are put after the common fields. With the defaults in place, a request
            // built only from a token sends categoryCode "" and groupCode "".
            jsonModel.put("categoryCode", categoryCode);
            jsonModel.put("groupCode", groupCode);

            jsonString = jsonModel.toString();
        } catch (Exception ex) {
        }

        return jsonString;
    }

    @Override
    public Object parseBody(String body) {
        return null;
    }

    /**
     * Get Category Code
     *
     * @return Category Code
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Get Group Code
     *
     * @return Group Code
     */
    public String getGroupCode() {
        return groupCode;
    }

    /**
     * Set Category Code
     *
     * @param categoryCode Category Code
     */
    public void setCategoryCode(String categoryCode) {
        // Any value is accepted, including null, and it replaces the "" default in the next
        // toJsonString call.
        this.categoryCode = categoryCode;
    }

    /**
     * Set Group Code
     *
     * @param groupCode Group Code
     */
    public void setGroupCode(String groupCode) {
        // Accepts any value, including null, which then goes out under the groupCode key.
        this.groupCode = groupCode;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<PaymentOptionDetailRequest> CREATOR = new Creator<PaymentOptionDetailRequest>() {
        public PaymentOptionDetailRequest createFromParcel(Parcel source) {
            return new PaymentOptionDetailRequest(source);
        }

        public PaymentOptionDetailRequest[] newArray(int size) {
            return new PaymentOptionDetailRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: token, category code, group code.
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        dest.writeString(this.categoryCode);
        dest.writeString(this.groupCode);
    }

    protected PaymentOptionDetailRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        // The field initializers set "" first, and these reads then replace those values with the
        // parceled ones, which may be null.
        this.categoryCode = in.readString();
        this.groupCode = in.readString();
    }

    /**
     * Private, so instances come only from the token constructor or from a Parcel.
     */
    private PaymentOptionDetailRequest() {
    }
    //endregion
}
