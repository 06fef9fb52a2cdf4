package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Holds the QR, barcode and reference values of a transaction result. It is filled from JSON and
 * passed between components as a Parcelable.
 */
public final class TransactionResultAdditionalInfo implements Parcelable, ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<TransactionResultAdditionalInfo> CREATOR
            = new Parcelable.Creator<TransactionResultAdditionalInfo>() {
        public TransactionResultAdditionalInfo createFromParcel(Parcel in) {
            return new TransactionResultAdditionalInfo(in);
        }

        public TransactionResultAdditionalInfo[] newArray(int size) {
            return new TransactionResultAdditionalInfo[size];
        }
    };

    /**
     * The QR CODE data string.
     */
    private String qrData;

    /**
     * The BARCODE data string.
     */
    private String barcodeData;

    /**
     * The payment reference no.
     */
    private String referenceNo;

    /**
     * Empty constructor
     */
    public TransactionResultAdditionalInfo() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected TransactionResultAdditionalInfo(final Parcel in) {
        // Reads must follow the exact order of writeToParcel: qrData, barcodeData, referenceNo.
        // All three are strings, so reordering either side swaps the values without any error.
        this.qrData = in.readString();
        this.barcodeData = in.readString();
        this.referenceNo = in.readString();
    }

    /**
     * Converts given value into object instance.
     *
     * @param value The raw json value.
     * @return The model instance.
     */
    public static TransactionResultAdditionalInfo fromJson(final String value) {
        final TransactionResultAdditionalInfo resultInfo = new TransactionResultAdditionalInfo();

        // Any failure is swallowed, so a caller always gets an instance. Fields assigned before
        // the failure keep their values, and the rest stay null rather than "".
        try {
            final JsonModel model = new JsonModel(value);
            // Absent keys fall back to "", so a successful parse leaves no field null.
            resultInfo.qrData = model.optString("qrData", "");
            resultInfo.barcodeData = model.optString("barcodeData", "");
            resultInfo.referenceNo = model.optString("referenceNo", "");
        } catch (final Exception ignored) {}

        return resultInfo;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link TransactionResultAdditionalInfo} instance.
     */
    public Object parseJson(String value) {
        return fromJson(value);
    }

    /**
     * Parcel method
     *
     * @return Parcel contents.
     */
    @Override
    public int describeContents() {
        // Zero, since the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * Gets BARCODE data.
     *
     * @return The value.
     */
    public String getBarcodeData() {
        return barcodeData;
    }

    /**
     * Gets QR code data.
     *
     * @return The value.
     */
    public String getQRData() {
        return qrData;
    }

    /**
     * Gets payment reference no
     *
     * @return The value.
     */
    public String getReferenceNo() {
        return referenceNo;
    }

    /**
     * Parcelable method.
     *
     * @param dest  Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qrData);
        dest.writeString(barcodeData);
        dest.writeString(referenceNo);
    }

    /**
     * Method to parse this object to json string.
     *
     * @return The json string
     */
    @Override
    public String toJson() {
        return null;
    }
}
