/*
 * Holds the server's answer to system initialization: one nested SystemInitialization object plus
 * the base response fields. ParseJson hands off to a static parse that builds a fresh instance,
 * fills the base fields through parseBaseFields and then parses the "initialization" key. The
 * Parcel constructor and writeToParcel carry that object after the base fields, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.model.SystemInitialization;

public final class SystemInitializationResponse extends BaseResponse implements ApiPayload {
    private SystemInitialization initialization;

    public SystemInitializationResponse() {
    }

    @Override
    public Object ParseJson(String jsonStr) {
        return parse(jsonStr);
    }

    /**
     * Static because it writes only to the new response it creates. Exceptions are swallowed. If
     * the JSON itself fails to parse, the returned response has no fields set from the body and
     * initialization stays null.
     */
    private static SystemInitializationResponse parse(String jsonStr) {
        SystemInitializationResponse response = new SystemInitializationResponse();
        try {
            JsonModel object = new JsonModel(jsonStr);
            parseBaseFields(object, response);

            // A missing "initialization" key sends "{}" to the nested parser instead of null.
            response.initialization = new SystemInitialization().parseJson(object.optString("initialization", "{}"));
        } catch (Exception e) {
        }
        return response;
    }

    public SystemInitialization getInitialization() {
        return this.initialization;
    }

    /**
     * The nested object is read after super(in), in the same position writeToParcel writes it.
     */
    protected SystemInitializationResponse(Parcel in) {
        super(in);
        this.initialization = in.readParcelable(SystemInitialization.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.initialization, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String ToJson() {
        return null;
    }

    public static final Parcelable.Creator<SystemInitializationResponse> CREATOR = new Parcelable.Creator<SystemInitializationResponse>() {
        @Override
        public SystemInitializationResponse createFromParcel(Parcel source) {
            return new SystemInitializationResponse(source);
        }

        @Override
        public SystemInitializationResponse[] newArray(int size) {
            return new SystemInitializationResponse[size];
        }
    };
}
