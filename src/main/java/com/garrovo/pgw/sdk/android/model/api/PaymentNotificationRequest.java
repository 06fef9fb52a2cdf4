/*
 * Carries a payment token plus a platform, recipient ID and recipient name supplied through
 * setters, and serializes them with the inherited clientID and locale into a JSON body. parseBody
 * returns null. The Parcel layout is the base fields followed by the token, platform, recipient ID
 * and recipient name, and the Parcel constructor reads them back in that order.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentNotificationRequest extends BaseRequest implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Platform
     */
    private String platform;

    /**
     * Recipient Id
     */
    private String recipientId;

    /**
     * Recipient Name
     */
    private String recipientName;

    /**
     * Constructor.
     *
     * @param paymentToken Payment Token
     */
    public PaymentNotificationRequest(String paymentToken) {
        // Only the token is set here; platform, recipientId and recipientName stay null until
        // their setters are called.
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {

        // Initialised to "", so an exception while building the model or serializing it returns an
        // empty string.
        String jsonString = "";

        try {

            JsonModel jsonModel = new JsonModel();
            // The token goes in first, then the common fields, then the three recipient fields.
            // All of them share one model, so the order of puts does not change which keys are
            // present.
            jsonModel.put("paymentToken", paymentToken);

            //Add the base fields
            addCommonFields(jsonModel);

            // These three keys are put whether or not their setters were called. The JSON key for
            // the recipient ID is recipientID, which differs in case from the field name.
            jsonModel.put("platform", platform);
            jsonModel.put("recipientID", recipientId);
            jsonModel.put("recipientName", recipientName);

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
     * Get Platform
     *
     * @return Platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Get Recipient Id
     *
     * @return Recipient ID
     */
    public String getRecipientId() {
        return recipientId;
    }

    /**
     * Get Recipient Name
     *
     * @return Recipient Name
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * Set Platform
     *
     * @param platform Platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Set Recipient ID
     *
     * @param recipientId Recipient ID
     */
    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    /**
     * Set Recipient Name
     *
     * @param recipientName Recipient Name
     */
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<PaymentNotificationRequest> CREATOR = new Creator<PaymentNotificationRequest>() {
        public PaymentNotificationRequest createFromParcel(Parcel source) {
            return new PaymentNotificationRequest(source);
        }

        public PaymentNotificationRequest[] newArray(int size) {
            return new PaymentNotificationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: base fields, token, platform, recipient ID, recipient name. Any change here
        // must be mirrored in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        dest.writeString(this.platform);
        dest.writeString(this.recipientId);
        dest.writeString(this.recipientName);
    }

    protected PaymentNotificationRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.platform = in.readString();
        this.recipientId = in.readString();
        this.recipientName = in.readString();
    }

    /**
     * Private, so instances come only from the token constructor or from a Parcel.
     */
    private PaymentNotificationRequest() {
    }
    //endregion
}
