/*
 * Carries a payment token and an optional BIN set through setBin, and serializes both with the
 * inherited clientID and locale into a JSON body for an exchange-rate request. parseBody returns
 * null. The Parcel layout is the base fields, the token, then the BIN.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class ExchangeRateRequest extends BaseRequest implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Bin
     */
    private String bin;

    /**
     * Constructor
     *
     * @param paymentToken Payment Token
     */
    public ExchangeRateRequest(String paymentToken) {
        // bin is not set here and stays null until setBin is called.
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {

        String jsonString = "";

        // If any put or the serialization throws, the exception is caught and "" is returned.
        try {

            JsonModel jsonModel = new JsonModel();
            jsonModel.put("paymentToken", paymentToken);
            // bin is put whether or not setBin was called, so it can go out as null.
            jsonModel.put("bin", bin);

            //Add common fields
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

    /**
     * Get Bin
     *
     * @return Bin
     */
    public String getBin() {
        return bin;
    }

    /**
     * Set Bin
     *
     * @param bin Bin
     */
    public void setBin(String bin) {
        this.bin = bin;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<ExchangeRateRequest> CREATOR = new Creator<ExchangeRateRequest>() {
        public ExchangeRateRequest createFromParcel(Parcel source) {
            return new ExchangeRateRequest(source);
        }

        public ExchangeRateRequest[] newArray(int size) {
            return new ExchangeRateRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        // The order is token then BIN, and the Parcel constructor reads them in the same order
        // after super(in).
        dest.writeString(this.bin);
    }

    protected ExchangeRateRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.bin = in.readString();
    }

    /**
     * Private, so instances come only from the token constructor or from a Parcel.
     */
    private ExchangeRateRequest() {
    }
    //endregion
}
