/*
 * Holds the detail of one payment option as read from the gateway: display strings, a validation
 * block, the option's payment channels, a channel count and configuration. ParseJson hands off to
 * parse, which builds a fresh instance, fills the shared base fields through parseBaseFields, then
 * fills this class's fields and sorts the channels by their natural order. The Parcel constructor
 * and writeToParcel carry the same fields in the same order after the base class's own fields, and
 * CREATOR is how Android rebuilds an instance from a parcel.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.model.CommonValidation;
import com.garrovo.pgw.sdk.android.model.ConfigurationInfo;
import com.garrovo.pgw.sdk.android.model.PaymentChannel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;
import java.util.Collections;

public final class PaymentOptionDetailResponse extends BaseResponse implements ApiPayload {
    private String name;
    private String categoryCode;
    private String groupCode;
    private String iconUrl;
    private CommonValidation validation;
    private ArrayList<PaymentChannel> channels;
    private int totalChannel;
    private ConfigurationInfo configurationInfo;

    public PaymentOptionDetailResponse() {
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return parse(jsonStr);
    }

    /**
     * Builds and returns a new instance rather than filling this one, so the object ParseJson is
     * called on is left as it was. Any exception, whether from malformed JSON or from a nested
     * parser, is caught. The response is then returned with whatever fields were set before the
     * throw, and later fields keep their defaults: null for objects, 0 for totalChannel.
     */
    private PaymentOptionDetailResponse parse(String jsonStr) {
        JsonListParser channelParser = new JsonListParser();
        PaymentOptionDetailResponse response = new PaymentOptionDetailResponse();
        try {
            JsonModel object = new JsonModel(jsonStr);
            // Base fields are parsed first, so a failure in any field below still leaves them set
            // on the returned response.
            parseBaseFields(object, response);

            // A missing string key yields an empty string instead of null. For example, a body
            // without "iconUrl" gives iconUrl = "".
            response.name = object.optString("name", "");
            response.categoryCode = object.optString("categoryCode", "");
            response.groupCode = object.optString("groupCode", "");
            response.iconUrl = object.optString("iconUrl", "");
            // A missing "validation" key hands "{}" to the nested parser rather than null.
            response.validation = new CommonValidation().parseJson(object.optString("validation", "{}"));
            response.channels = channelParser.parseList(object.optJSONArray("channels"), channels, PaymentChannel.class);
            response.totalChannel = object.optInt("totalChannel", 0);
            // The JSON key is "configuration", although the field is configurationInfo.
            response.configurationInfo = new ConfigurationInfo().fromJson(object.optString("configuration", "{}"));
            // Sorting runs after every field is set and relies on PaymentChannel's natural
            // ordering (Comparable). If it throws, all other fields are already filled.
            Collections.sort(response.channels);
        } catch (Exception e) {
        }
        return response;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public ArrayList<PaymentChannel> getChannels() {
        return this.channels;
    }

    public ConfigurationInfo getConfigurationInfo() {
        return this.configurationInfo;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getName() {
        return this.name;
    }

    public int getTotalChannel() {
        return this.totalChannel;
    }

    public CommonValidation getValidation() {
        return this.validation;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super(in) has consumed
     * the base fields. Adding or reordering a field on only one side shifts every later read.
     */
    protected PaymentOptionDetailResponse(Parcel in) {
        super(in);
        this.name = in.readString();
        this.categoryCode = in.readString();
        this.groupCode = in.readString();
        this.iconUrl = in.readString();
        this.validation = in.readParcelable(CommonValidation.class.getClassLoader());
        this.channels = in.createTypedArrayList(PaymentChannel.CREATOR);
        this.totalChannel = in.readInt();
        this.configurationInfo = in.readParcelable(ConfigurationInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.categoryCode);
        dest.writeString(this.groupCode);
        dest.writeString(this.iconUrl);
        dest.writeParcelable(this.validation, flags);
        dest.writeTypedList(this.channels);
        dest.writeInt(this.totalChannel);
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

    public static final Parcelable.Creator<PaymentOptionDetailResponse> CREATOR = new Parcelable.Creator<PaymentOptionDetailResponse>() {
        @Override
        public PaymentOptionDetailResponse createFromParcel(Parcel source) {
            return new PaymentOptionDetailResponse(source);
        }

        @Override
        public PaymentOptionDetailResponse[] newArray(int size) {
            return new PaymentOptionDetailResponse[size];
        }
    };
}
