/*
 * Parses an exchange-rate JSON body into the base code and description, a payment token, a
 * provider code, an expire value and a list of FXRate built by JsonListParser. After parsing, the
 * list is sorted by FXRate's natural ordering. parseBody returns a new instance, not the receiver.
 * The Parcel layout writes the base fields, the two strings, the long, and then the typed list.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.model.FXRate;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;
import java.util.Collections;

public final class ExchangeRateResponse extends BaseResponse implements ApiPayload {

    /**
     * Payment Token
     */
    private String paymentToken;

    /**
     * Provider Code
     */
    private String providerCode;

    /**
     * Expire time
     */
    private long expire;

    /**
     * FX Rate
     */
    private ArrayList<FXRate> fxRates;


    /**
     * Parse response from JSON String
     *
     * @param jsonString JSON String
     */
    private ExchangeRateResponse parseResponse(String jsonString) {

        new JsonListParser();
        // Created outside the try block, so a failed parse still returns an object with whatever
        // fields were set before the exception.
        ExchangeRateResponse exchangeRateResponse = new ExchangeRateResponse();

        try {

            JsonModel jsonModel = new JsonModel(jsonString);

            BaseResponse.parseBaseFields(jsonModel, exchangeRateResponse);

            exchangeRateResponse.paymentToken = jsonModel.optString("paymentToken", "");
            exchangeRateResponse.providerCode = jsonModel.optString("providerCode", "");
            // expire is read as a long with 0 as the fallback when the key is absent.
            exchangeRateResponse.expire = jsonModel.optLong("expire", 0L);
            // The receiver's own fxRates field is passed to parseList as its second argument. The
            // parsed list is then sorted in place with Collections.sort, so FXRate must be
            // Comparable. getFXRates returns the rates in FXRate's natural order, not the order
            // they had in the JSON array.
            exchangeRateResponse.fxRates = JsonListParser.parseList(jsonModel.optJSONArray("fxRates"), this.fxRates, FXRate.class);

            //Sort the data
            Collections.sort(exchangeRateResponse.fxRates);
        } catch (Exception ex) {
        }

        return exchangeRateResponse;
    }

    @Override
    public Object parseBody(String body) {
        return parseResponse(body);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Get Expire
     *
     * @return Expire
     */
    public long getExpire() {
        return expire;
    }

    /**
     * Get FX Rates
     *
     * @return FX Rates
     */
    public ArrayList<FXRate> getFXRates() {
        return fxRates;
    }

    /**
     * Get Payment Token
     *
     * @return Payment Token
     */
    public String getPaymentToken() {
        return paymentToken;
    }

    /**
     * Get Provider Code
     *
     * @return Provider Code
     */
    public String getProviderCode() {
        return providerCode;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<ExchangeRateResponse> CREATOR = new Creator<ExchangeRateResponse>() {
        public ExchangeRateResponse createFromParcel(Parcel source) {
            return new ExchangeRateResponse(source);
        }

        public ExchangeRateResponse[] newArray(int size) {
            return new ExchangeRateResponse[size];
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
        dest.writeString(this.providerCode);
        // The long expire sits between providerCode and the list, and the constructor reads it
        // with readLong at the same position.
        dest.writeLong(this.expire);
        // Written as a typed list and rebuilt through FXRate.CREATOR, so FXRate must be
        // Parcelable.
        dest.writeTypedList(this.fxRates);
    }

    protected ExchangeRateResponse(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.providerCode = in.readString();
        this.expire = in.readLong();
        this.fxRates = in.createTypedArrayList(FXRate.CREATOR);
    }

    public ExchangeRateResponse() {
    }
    //endregion
}
