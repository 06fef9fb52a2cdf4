/*
 * Adds transaction-result fields to the base response: channel code, invoice number, a type with
 * its data and fallback data, and an expiry timer with a description. parseFields reads all of
 * them from a JsonModel and then calls parseBaseFields, so one call fills the whole object. The
 * Parcel layout is the base code and description followed by the seven fields here in declaration
 * order. Subclasses can reuse both the parsing and the Parcel layout without adding anything.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.json.JsonModel;

class BaseTransactionResultResponse extends BaseResponse {

    /**
     * Channel Code
     */
    private String channelCode;

    /**
     * Invoice Number
     */
    private String invoiceNo;

    /**
     * Type
     */
    private String type;

    /**
     * Data
     */
    private String data;

    /**
     * Fallback Data
     */
    private String fallbackData;

    /**
     * Expiry Timer
     */
    private int expiryTimer;

    /**
     * Expiry Description
     */
    private String expiryDescription;

    /**
     * Parse base fields from JSON object.
     *
     * @param jsonModel                  JSON Model
     * @param transactionResultsResponse Transaction results response object
     */
    protected static void parseFields(JsonModel jsonModel, BaseTransactionResultResponse transactionResultsResponse) {

        // A single try block covers every read. If one read throws, the remaining assignments are
        // skipped, and so is the parseBaseFields call at the end. The object then keeps any fields
        // set before the exception and leaves the rest at their defaults.
        try {

            // String keys fall back to "", and expiryTimer falls back to 0. For example, a body
            // lacking both fallbackData and expiryTimer gives fallbackData "" and expiryTimer 0.
            transactionResultsResponse.channelCode = jsonModel.optString("channelCode", "");
            transactionResultsResponse.invoiceNo = jsonModel.optString("invoiceNo", "");
            transactionResultsResponse.type = jsonModel.optString("type", "");
            transactionResultsResponse.data = jsonModel.optString("data", "");
            transactionResultsResponse.fallbackData = jsonModel.optString("fallbackData", "");
            transactionResultsResponse.expiryTimer = jsonModel.optInt("expiryTimer", 0);
            transactionResultsResponse.expiryDescription = jsonModel.optString("expiryDescription", "");

            //Parse base fields
            parseBaseFields(jsonModel, transactionResultsResponse);
        } catch (Exception ex) {
        }
    }

    /**
     * Get Channel Code
     *
     * @return Channel Code
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Get Invoice Number
     *
     * @return Invoice Number
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * Get Type
     *
     * @return Type
     */
    public String getType() {
        return type;
    }

    /**
     * Get Data
     *
     * @return Data
     */
    public String getData() {
        return data;
    }

    /**
     * Get Fallback Data
     *
     * @return Fallback Data
     */
    public String getFallbackData() {
        return fallbackData;
    }

    /**
     * Get Expiry Time
     *
     * @return Expiry Time
     */
    public int getExpiryTimer() {
        return expiryTimer;
    }

    /**
     * Get Expiry Description
     *
     * @return Expiry Description
     */
    public String getExpiryDescription() {
        return expiryDescription;
    }

    //region Implement Parcelable
    @SuppressWarnings("unused")
    public static final Creator<BaseTransactionResultResponse> CREATOR = new Creator<BaseTransactionResultResponse>() {
        public BaseTransactionResultResponse createFromParcel(Parcel source) {
            return new BaseTransactionResultResponse(source);
        }

        public BaseTransactionResultResponse[] newArray(int size) {
            return new BaseTransactionResultResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so the parcel starts with the response code and
        // description. The constructor below reads in that same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.type);
        dest.writeString(this.data);
        dest.writeString(this.fallbackData);
        // expiryTimer is the only int in the sequence. It sits between fallbackData and
        // expiryDescription and is matched by readInt in the Parcel constructor.
        dest.writeInt(this.expiryTimer);
        dest.writeString(this.expiryDescription);
    }

    protected BaseTransactionResultResponse(Parcel in) {
        // super(in) must run first to consume the base fields before this class's seven values are
        // read.
        super(in);
        this.channelCode = in.readString();
        this.invoiceNo = in.readString();
        this.type = in.readString();
        this.data = in.readString();
        this.fallbackData = in.readString();
        this.expiryTimer = in.readInt();
        this.expiryDescription = in.readString();
    }

    /**
     * Lets subclasses and parsers create an empty instance whose fields parseFields then fills.
     */
    public BaseTransactionResultResponse() {
    }
    //endregion
}
