/*
 * Holds the payment options offered for a payment token: merchant, user, transaction and
 * configuration details plus the channel categories. ParseJson hands off to parse, which fills a
 * fresh instance. It sets the base fields through parseBaseFields, reads each section from its own
 * JSON key, and finally sorts the categories by their natural order. The Parcel constructor and
 * writeToParcel carry the same fields in the same order after the base class's fields, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.model.ConfigurationInfo;
import com.garrovo.pgw.sdk.android.model.MerchantInfo;
import com.garrovo.pgw.sdk.android.model.PaymentChannelCategory;
import com.garrovo.pgw.sdk.android.model.TransactionInfo;
import com.garrovo.pgw.sdk.android.model.UserInfo;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;
import java.util.Collections;

public final class PaymentOptionResponse extends BaseResponse implements ApiPayload {
    private String paymentToken;
    private MerchantInfo merchantInfo;
    private UserInfo userInfo;
    /**
     * Despite its name, this holds channel categories, filled from the JSON key
     * "channelCategories".
     */
    private ArrayList<PaymentChannelCategory> channels;
    private TransactionInfo transactionInfo;
    private ConfigurationInfo configurationInfo;

    public PaymentOptionResponse() {
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return parse(jsonStr);
    }

    /**
     * Works on a new instance, not on this one. Every exception is caught, so a bad body still
     * returns a response whose fields after the failing step keep their defaults. For example, if
     * "userDetails" fails to parse, paymentToken and merchantInfo are set while the channels and
     * the later details stay null.
     */
    private PaymentOptionResponse parse(String jsonStr) {
        JsonListParser channelParser = new JsonListParser();
        PaymentOptionResponse response = new PaymentOptionResponse();
        try {
            JsonModel object = new JsonModel(jsonStr);
            parseBaseFields(object, response);

            response.paymentToken = object.optString("paymentToken", "");
            // JSON keys differ from field names here. merchantDetails feeds merchantInfo,
            // userDetails feeds userInfo, transactionDetails feeds transactionInfo, and
            // configuration feeds configurationInfo. A missing key passes "{}" to the nested
            // parser.
            response.merchantInfo = new MerchantInfo().fromJson(object.optString("merchantDetails", "{}"));
            response.userInfo = new UserInfo().fromJson(object.optString("userDetails", "{}"));
            response.channels = channelParser.parseList(object.optJSONArray("channelCategories"), channels, PaymentChannelCategory.class);
            response.transactionInfo = new TransactionInfo().parseJson(object.optString("transactionDetails", "{}"));
            response.configurationInfo = new ConfigurationInfo().fromJson(object.optString("configuration", "{}"));
            // Sorting comes last and uses PaymentChannelCategory's natural ordering, so a failure
            // here leaves every other field already filled.
            Collections.sort(response.channels);
        } catch (Exception e) {
        }
        return response;
    }

    public ArrayList<PaymentChannelCategory> getChannels() {
        return this.channels;
    }

    public ConfigurationInfo getConfigurationInfo() {
        return this.configurationInfo;
    }

    public MerchantInfo getMerchantInfo() {
        return this.merchantInfo;
    }

    public String getPaymentToken() {
        return this.paymentToken;
    }

    public TransactionInfo getTransactionInfo() {
        return this.transactionInfo;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Field order must mirror writeToParcel exactly, after super(in) has taken the base fields.
     * Any change must be made on both sides.
     */
    protected PaymentOptionResponse(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.merchantInfo = in.readParcelable(MerchantInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.channels = in.createTypedArrayList(PaymentChannelCategory.CREATOR);
        this.transactionInfo = in.readParcelable(TransactionInfo.class.getClassLoader());
        this.configurationInfo = in.readParcelable(ConfigurationInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        dest.writeParcelable(this.merchantInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeTypedList(this.channels);
        dest.writeParcelable(this.transactionInfo, flags);
        dest.writeParcelable(this.configurationInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String ToJson() {
        return null;
    }

    public static final Parcelable.Creator<PaymentOptionResponse> CREATOR = new Parcelable.Creator<PaymentOptionResponse>() {
        @Override
        public PaymentOptionResponse createFromParcel(Parcel source) {
            return new PaymentOptionResponse(source);
        }

        @Override
        public PaymentOptionResponse[] newArray(int size) {
            return new PaymentOptionResponse[size];
        }
    };
}
