// Stand-in for the payment gateway SDK's BaseUserAddress (vendor SDK, not served; the tree carries
// its subclasses only). Written from those subclasses: they call the no-argument and Parcel
// constructors, fillFromJson and writeToParcel, and BasePaymentBuilder reads the address lines,
// city, state, postal code and country code; each is read from the JSON key of its name.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.json.JsonModel;

public abstract class BaseUserAddress implements Parcelable {

    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String state;
    private String postalCode;
    private String countryCode;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    protected BaseUserAddress() {
    }

    protected BaseUserAddress(Parcel in) {
        address1 = in.readString();
        address2 = in.readString();
        address3 = in.readString();
        city = in.readString();
        state = in.readString();
        postalCode = in.readString();
        countryCode = in.readString();
    }

    protected static void fillFromJson(JsonModel json, BaseUserAddress model) {
        model.address1 = json.optString("address1", "");
        model.address2 = json.optString("address2", "");
        model.address3 = json.optString("address3", "");
        model.city = json.optString("city", "");
        model.state = json.optString("state", "");
        model.postalCode = json.optString("postalCode", "");
        model.countryCode = json.optString("countryCode", "");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(address3);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(countryCode);
    }
}
