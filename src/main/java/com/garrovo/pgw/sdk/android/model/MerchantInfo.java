/*
 * Shares all of its state and parsing with BaseMerchantInfo; its code matches
 * MerchantAdditionalInfo, and the separate type gives each its own creator and parse target.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models merchant information. This class extends from {@link BaseMerchantInfo}.
 */
public final class MerchantInfo extends BaseMerchantInfo implements ApiPayload {

    public MerchantInfo() {
    }

    protected MerchantInfo(Parcel in) {
        super(in);
    }

    public static final Creator<MerchantInfo> CREATOR = new Creator<MerchantInfo>() {
        @Override public MerchantInfo createFromParcel(Parcel in) {
            return new MerchantInfo(in);
        }

        @Override public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    /**
     * parse routes here and returns a fresh MerchantInfo filled by the inherited fillFromJson; a
     * parse failure is caught and the object is returned as filled so far.
     */
    public static MerchantInfo fromJson(final String jsonString) {
        final MerchantInfo i = new MerchantInfo();
        try {
            fillFromJson(new JsonModel(jsonString), i);
        } catch (Exception e) {
        }
        return i;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * All fields are written by BaseMerchantInfo, matching what super(in) reads back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(String jsonString) {
        return fromJson(jsonString);
    }
}
