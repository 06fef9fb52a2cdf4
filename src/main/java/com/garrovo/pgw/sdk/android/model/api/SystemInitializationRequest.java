/*
 * Stands for the body of a system initialization request. ToJson serializes a new, empty
 * JsonModel, so no fields from the base class are added. On the parcel side nothing is written or
 * read, and the Parcel constructor does not pass the parcel to the base class.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class SystemInitializationRequest extends BaseRequest implements ApiPayload {
    public SystemInitializationRequest() {
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return null;
    }

    @Override
    public String ToJson() {
        // The body is always an empty JSON object, whatever state this request holds.
        return new JsonModel().toString();
    }

    /**
     * Reads nothing because writeToParcel writes nothing. If a field is ever added, both sides
     * must change together.
     */
    protected SystemInitializationRequest(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SystemInitializationRequest> CREATOR = new Parcelable.Creator<SystemInitializationRequest>() {
        @Override
        public SystemInitializationRequest createFromParcel(Parcel source) {
            return new SystemInitializationRequest(source);
        }

        @Override
        public SystemInitializationRequest[] newArray(int size) {
            return new SystemInitializationRequest[size];
        }
    };
}
