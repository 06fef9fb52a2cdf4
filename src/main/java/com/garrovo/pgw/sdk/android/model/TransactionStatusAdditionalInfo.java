package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Groups the merchant, transaction and payment result details of a transaction status response.
 * Each part is its own Parcelable model.
 */
public final class TransactionStatusAdditionalInfo implements Parcelable, ApiPayload {

    /**
     * Parcelable Creator
     */
    public static final Parcelable.Creator<TransactionStatusAdditionalInfo> CREATOR
            = new Parcelable.Creator<TransactionStatusAdditionalInfo>() {
        public TransactionStatusAdditionalInfo createFromParcel(Parcel in) {
            return new TransactionStatusAdditionalInfo(in);
        }

        public TransactionStatusAdditionalInfo[] newArray(int size) {
            return new TransactionStatusAdditionalInfo[size];
        }
    };

    /**
     * The merchant information
     */
    private MerchantAdditionalInfo merchantInfo;

    /**
     * The transaction information
     */
    private TransactionAdditionalInfo transactionInfo;

    /**
     * The payment result additional information.
     */
    private PaymentResultAdditionalInfo resultInfo;

    /**
     * Empty constructor
     */
    public TransactionStatusAdditionalInfo() {

    }

    /**
     * Parcelable constructor
     *
     * @param in The parcel data.
     */
    protected TransactionStatusAdditionalInfo(Parcel in) {
        // The order must match writeToParcel: merchant, transaction, result. Each read uses the
        // class loader of its concrete type so the nested Parcelable can be rebuilt. A part
        // written as null reads back as null.
        this.merchantInfo = in.readParcelable(MerchantAdditionalInfo.class.getClassLoader());
        this.transactionInfo = in.readParcelable(TransactionAdditionalInfo.class.getClassLoader());
        this.resultInfo = in.readParcelable(PaymentResultAdditionalInfo.class.getClassLoader());
    }

    /**
     * Converts given value into object instance.
     *
     * @param value The raw json value.
     * @return The model instance.
     */
    public static TransactionStatusAdditionalInfo fromJson(final String value) {
        final TransactionStatusAdditionalInfo additionalInfo = new TransactionStatusAdditionalInfo();

        // Errors are swallowed and a partly filled instance is returned. Parts not reached before
        // the failure stay null.
        try {
            final JsonModel model = new JsonModel(value);
            // Missing sections fall back to "{}", so each child parser is still handed JSON object
            // text.
            additionalInfo.merchantInfo = new MerchantAdditionalInfo().fromJson(model.optString("merchantDetails", "{}"));
            additionalInfo.transactionInfo = new TransactionAdditionalInfo().fromJson(model.optString("transactionDetails", "{}"));
            additionalInfo.resultInfo = new PaymentResultAdditionalInfo().fromJson(model.optString("paymentResultDetails", "{}"));
        } catch (final Exception ignored) {
        }

        return additionalInfo;
    }

    /**
     * Method to parse json object into this class.
     *
     * @param value The json value.
     * @return The {@link TransactionStatusAdditionalInfo} instance.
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
        // Zero, since no file descriptors are written.
        return 0;
    }

    /**
     * Gets the merchant information.
     *
     * @return The value.
     */
    public MerchantAdditionalInfo getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * Gets the payment result additional information.
     *
     * @return The value.
     */
    public PaymentResultAdditionalInfo getResultInfo() {
        return resultInfo;
    }

    /**
     * Gets the transaction information.
     *
     * @return The value.
     */
    public TransactionAdditionalInfo getTransactionInfo() {
        return transactionInfo;
    }

    /**
     * Parcelable method.
     *
     * @param dest Parcel instance.
     * @param flags Flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed through so nested parts see the same write context as this object.
        dest.writeParcelable(this.merchantInfo, flags);
        dest.writeParcelable(this.transactionInfo, flags);
        dest.writeParcelable(this.resultInfo, flags);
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
