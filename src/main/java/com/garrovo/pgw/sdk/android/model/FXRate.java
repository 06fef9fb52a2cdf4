/*
 * Holds one foreign exchange option: an ordering number, display fields, an amount kept as text, a
 * numeric rate and a currency code. Instances come from parse, which builds a new object from
 * JSON; they travel between Android components as Parcelables and sort by sequenceNo through
 * compareTo.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models a foreign exchange rate.
 */
public final class FXRate implements Parcelable, ApiPayload, Comparable {

    private int sequenceNo;
    private String id;
    private String name;
    private String iconUrl;
    private String amount;
    /**
     * The rate is the only floating-point field, parsed with optDouble and written with
     * writeDouble, while amount is kept as a string.
     */
    private double fx;
    private String currencyCode;

    public FXRate() {
    }

    /**
     * Reads an int, four strings, a double and a string, the same type sequence writeToParcel
     * writes; reading a string where a double was written would corrupt every later field.
     */
    protected FXRate(Parcel in) {
        sequenceNo = in.readInt();
        id = in.readString();
        name = in.readString();
        iconUrl = in.readString();
        amount = in.readString();
        fx = in.readDouble();
        currencyCode = in.readString();
    }

    public static final Creator<FXRate> CREATOR = new Creator<FXRate>() {
        @Override
        public FXRate createFromParcel(Parcel in) {
            return new FXRate(in);
        }

        @Override
        public FXRate[] newArray(int size) {
            return new FXRate[size];
        }
    };

    public int getSequenceNo() {
        return sequenceNo;
    }

    /**
     * Returns the ID
     *
     * @return String
     */
    public String getId() {
        return id;
    }

    /**
     * Display name
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * URL for the icon
     *
     * @return String
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns the amount.
     *
     * @return String
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Foreign exchange rate.
     *
     * @return double
     */
    public double getFX() {
        return fx;
    }

    /**
     * Returns the currency code
     *
     * @return String
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sequenceNo);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(iconUrl);
        parcel.writeString(amount);
        parcel.writeDouble(fx);
        parcel.writeString(currencyCode);

    }

    /**
     * Subtracts sequence numbers, so a rate with sequenceNo 2 compared with one of 5 gives -3 and
     * sorts first; the argument must be an FXRate or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(final Object another) {
        return getSequenceNo() - ((FXRate) another).getSequenceNo();
    }

    /**
     * Missing keys fall back to 0 for sequenceNo and fx and to an empty string for the text
     * fields; any exception is caught and the item is returned with the fields set so far.
     */
    private static FXRate fromJson(final String jsonString) {
        final FXRate item = new FXRate();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            item.sequenceNo = jsonModel.optInt("sequenceNo", 0);
            item.id = jsonModel.optString("id", "");
            item.name = jsonModel.optString("name", "");
            item.iconUrl = jsonModel.optString("iconUrl", "");
            item.amount = jsonModel.optString("amount", "");
            item.fx = jsonModel.optDouble("fx", 0d);
            item.currencyCode = jsonModel.optString("currencyCode", "");
        } catch (Exception e) {
        }
        return item;
    }

    @Override public String toJson() {
        return null;
    }

    @Override public Object parse(String jsonString) {
        return fromJson(jsonString);
    }
}
