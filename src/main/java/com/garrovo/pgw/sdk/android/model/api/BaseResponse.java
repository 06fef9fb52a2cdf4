/*
 * Holds the response code and description shared by API responses, filled from the JSON keys
 * respCode and respDesc. Subclasses call parseBaseFields from their own parsers. The Parcel layout
 * is code then description, and subclasses add their fields after calling super.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.json.JsonModel;

class BaseResponse implements Parcelable {

    /**
     * Response Code
     */
    private String responseCode;

    /**
     * Response Description
     */
    private String responseDescription;

    /**
     * Parse base fields from JSON object.
     *
     * @param jsonModel    JSON Model
     * @param baseResponse Base response object
     */
    protected static void parseBaseFields(JsonModel jsonModel, BaseResponse baseResponse) {

        try {

            // Each key is read with "" as the fallback value, and the result is assigned straight
            // to the target's fields.
            baseResponse.responseCode = jsonModel.optString("respCode", "");
            baseResponse.responseDescription = jsonModel.optString("respDesc", "");
        } catch (Exception ex) {
        }
    }

    /**
     * Get Response Code
     *
     * @return Response Code
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Get response description
     *
     * @return Response description
     */
    public String getResponseDescription() {
        return responseDescription;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }

        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.responseCode);
        dest.writeString(this.responseDescription);
    }

    /**
     * Reads in the same order writeToParcel writes: code, then description.
     */
    protected BaseResponse(Parcel in) {
        this.responseCode = in.readString();
        this.responseDescription = in.readString();
    }

    /**
     * Used by subclass parsers to create an empty instance before filling it from JSON.
     */
    public BaseResponse() {
    }
    //endregion
}
