/*
 * Declares no fields of its own: parcel reading and writing go to BaseMerchantInfo through super,
 * and JSON parsing goes to the inherited fillFromJson. This class supplies its own creator and
 * parse entry point for the additional merchant data.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models additional merchant information. This class extends from {@link
 * BaseMerchantInfo}.
 */
public final class MerchantAdditionalInfo
        extends BaseMerchantInfo implements ApiPayload {

    public MerchantAdditionalInfo() {}

    protected MerchantAdditionalInfo(Parcel in) {
        super(in);
    }

    public static final Creator<MerchantAdditionalInfo> CREATOR = new Creator<MerchantAdditionalInfo>() {
        @Override
        public MerchantAdditionalInfo createFromParcel(Parcel in) {
            return new MerchantAdditionalInfo(in);
        }

        @Override
        public MerchantAdditionalInfo[] newArray(int size) {
            return new MerchantAdditionalInfo[size];
        }
    };

    /**
     * Always returns a new instance; if the text cannot be parsed, the exception is caught and the
     * instance comes back with whatever fillFromJson set before the failure.
     */
    public static MerchantAdditionalInfo fromJson(String jsonString) {
        final MerchantAdditionalInfo info = new MerchantAdditionalInfo();
        try {
            fillFromJson(new JsonModel(jsonString), info);
        } catch (Exception e) {
        }
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(String jsonString) {
        return fromJson(jsonString);
    }
}
