/*
 * Holds the client ID and locale that outgoing requests carry, both read from the SDK singleton
 * whenever an instance is constructed. Subclasses build their own JsonModel, put their specific
 * keys, and call addCommonFields to add these two. For Parcel support, clientId is written before
 * locale. A subclass must call super.writeToParcel and the Parcel constructor before handling its
 * own fields, so that the write order and the read order match.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.util.JsonStringUtil;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.core.PGWSDK;

class BaseRequest implements Parcelable {

    /**
     * Client ID
     */
    private String clientId = PGWSDK.getInstance().getClientId();

    /**
     * Locale
     */
    private String locale = PGWSDK.getInstance().getPGWSDKParams().getLocale();

    public BaseRequest() {
    }

    /**
     * Add base fields to the JSON object.
     *
     * @param jsonModel JSON Model
     */
    protected final void addCommonFields(JsonModel jsonModel) {
        // Any exception from put is caught and ignored, so the model keeps whatever keys were
        // added before the failure.
        try {
            jsonModel.put("clientID", clientId);
            // clientID is put unconditionally, but the locale key is left out when locale is null
            // or empty.
            if (locale != null && !JsonStringUtil.isEmpty(locale)) {
                jsonModel.put("locale", locale);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Get Client ID
     *
     * @return Client ID
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Get Locale
     *
     * @return Locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Set Client ID
     *
     * @param clientId Client ID
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Set Locale
     *
     * @param locale Locale
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<BaseRequest> CREATOR = new Creator<BaseRequest>() {
        public BaseRequest createFromParcel(Parcel source) {
            return new BaseRequest(source);
        }

        public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor: clientId first, then
        // locale.
        dest.writeString(this.clientId);
        dest.writeString(this.locale);
    }

    protected BaseRequest(Parcel in) {
        this.clientId = in.readString();
        this.locale = in.readString();
    }
    //endregion
}
