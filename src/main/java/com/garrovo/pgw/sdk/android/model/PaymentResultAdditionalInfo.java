/*
 * Parses the extra details of a payment result from JSON and carries them between components as a
 * Parcelable. The details are a response code and description, two redirect flags, a redirect
 * timer, and a frontend return URL and data. parseJson builds the object field by field, and
 * fromJson only delegates to it, so both paths give the same result. The parcel layout is
 * positional: four strings, two booleans stored as bytes and one int. The constructor and
 * writeToParcel share one fixed order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentResultAdditionalInfo implements Parcelable, ApiPayload {

    /**
     * Must read in exactly the order writeToParcel writes: two strings, two boolean bytes, the int
     * timer, then the two frontend strings. Any nonzero byte reads back as true.
     */
    protected PaymentResultAdditionalInfo(Parcel in) {
        responseCode = in.readString();
        responseDescription = in.readString();
        redirectImmediately = in.readByte() != 0;
        autoRedirect = in.readByte() != 0;
        autoRedirectTimer = in.readInt();
        frontendReturnUrl = in.readString();
        frontendReturnData = in.readString();
    }

    public static final Creator<PaymentResultAdditionalInfo> CREATOR =
            new Creator<PaymentResultAdditionalInfo>() {
                @Override
                public PaymentResultAdditionalInfo createFromParcel(Parcel in) {
                    return new PaymentResultAdditionalInfo(in);
                }

                @Override
                public PaymentResultAdditionalInfo[] newArray(int size) {
                    return new PaymentResultAdditionalInfo[size];
                }
            };

    private String responseCode;
    private String responseDescription;
    private String frontendReturnUrl;
    private String frontendReturnData;
    private boolean redirectImmediately;
    private boolean autoRedirect;
    private int autoRedirectTimer;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getFrontendReturnUrl() {
        return frontendReturnUrl;
    }

    public String getFrontendReturnData() {
        return frontendReturnData;
    }

    public int getAutoRedirectTimer() {
        return autoRedirectTimer;
    }

    /**
     * Absent keys fall back to empty strings, false or 0. For {"code":"0000","autoRedirect":true}
     * the result has responseCode "0000", autoRedirect true, autoRedirectTimer 0 and empty
     * frontend fields. The object is created before the try, so if any step throws, the catch
     * returns it anyway. Fields set so far keep their values and the rest keep Java defaults
     * (null, false, 0), so callers never receive null.
     */
    public static PaymentResultAdditionalInfo parseJson(String jsonObjectStr) {
        PaymentResultAdditionalInfo paymentResultAdditionalInfo = new PaymentResultAdditionalInfo();
        String EMPTY = "";
        try {
            JsonModel json = new JsonModel(jsonObjectStr);
            paymentResultAdditionalInfo.responseCode = json.optString("code", EMPTY);
            paymentResultAdditionalInfo.responseDescription = json.optString("description", EMPTY);
            paymentResultAdditionalInfo.redirectImmediately = json.optBoolean("redirectImmediately", false);
            paymentResultAdditionalInfo.autoRedirect = json.optBoolean("autoRedirect", false);
            paymentResultAdditionalInfo.autoRedirectTimer = json.optInt("autoRedirectTimer", 0);
            paymentResultAdditionalInfo.frontendReturnUrl = json.optString("frontendReturnUrl", EMPTY);
            paymentResultAdditionalInfo.frontendReturnData = json.optString("frontendReturnData", EMPTY);

            return paymentResultAdditionalInfo;
        } catch (Exception ignore) {
        }

        return paymentResultAdditionalInfo;
    }

    public PaymentResultAdditionalInfo fromJson(String json) {
        return parseJson(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentResultAdditionalInfo() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode);
        dest.writeString(responseDescription);
        // Each boolean goes out as a single byte, 1 or 0, matching the readByte() != 0 test in the
        // Parcel constructor.
        dest.writeByte((byte) (redirectImmediately ? 1 : 0));
        dest.writeByte((byte) (autoRedirect ? 1 : 0));
        dest.writeInt(autoRedirectTimer);
        dest.writeString(frontendReturnUrl);
        dest.writeString(frontendReturnData);
    }

    @Override
    public String toJson() {
        return null;
    }
}
