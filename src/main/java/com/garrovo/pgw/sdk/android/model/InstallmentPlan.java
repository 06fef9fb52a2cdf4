/*
 * Holds one installment option as a sequence number, a period count, interest type and rate,
 * monthly amount and interest, currency code and label. parse turns one JSON object into a new
 * instance. writeToParcel and the protected constructor move it between Android components, and
 * compareTo lets a list of plans be sorted by sequenceNo.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

/**
 * Models an installment plan.
 */
public final class InstallmentPlan implements Parcelable, ApiPayload, Comparable {

    private int sequenceNo;
    private int period;
    private String interestType;
    private double interestRate;
    private double monthlyAmount;
    private double monthlyInterest;
    private String currencyCode;
    private String label;

    public InstallmentPlan() {
    }

    /**
     * Fields are read as int, int, string, three doubles, string, string, mirroring writeToParcel;
     * a field added to one side must be added at the same position on the other.
     */
    protected InstallmentPlan(final Parcel in) {
        sequenceNo = in.readInt();
        period = in.readInt();
        interestType = in.readString();
        interestRate = in.readDouble();
        monthlyAmount = in.readDouble();
        monthlyInterest = in.readDouble();
        currencyCode = in.readString();
        label = in.readString();
    }

    /**
     * Android's Parcelable machinery reads this field by name to rebuild plans, including arrays
     * of them via newArray.
     */
    public static final Creator<InstallmentPlan> CREATOR = new Creator<InstallmentPlan>() {
        @Override
        public InstallmentPlan createFromParcel(final Parcel in) {
            return new InstallmentPlan(in);
        }

        @Override
        public InstallmentPlan[] newArray(final int size) {
            return new InstallmentPlan[size];
        }
    };

    public int getSequenceNo() {
        return sequenceNo;
    }

    /**
     * Returns the installment period.
     *
     * @return int
     */
    public int getPeriod() {
        return period;
    }

    /**
     * Returns the type of interest.
     *
     * @return String
     */
    public String getInterestType() {
        return interestType;
    }

    /**
     * Returns the interest rate.
     *
     * @return double
     */
    public double getInterestRate() {
        return interestRate;
    }

    /**
     * Returns the monthly amount.
     *
     * @return double
     */
    public double getMonthlyAmount() {
        return monthlyAmount;
    }

    /**
     * Returns the monthly interest amount.
     *
     * @return double
     */
    public double getMonthlyInterest() {
        return monthlyInterest;
    }

    /**
     * Returns the currency code.
     *
     * @return String
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the label of the installment option.
     *
     * @return String
     */
    public String getLabel() {
        return label;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(sequenceNo);
        dest.writeInt(period);
        dest.writeString(interestType);
        dest.writeDouble(interestRate);
        dest.writeDouble(monthlyAmount);
        dest.writeDouble(monthlyInterest);
        dest.writeString(currencyCode);
        dest.writeString(label);
    }

    /**
     * Ascending by sequenceNo: plans numbered 1, 3 and 2 sort as 1, 2, 3 because 1 - 3 is
     * negative. The argument is cast to InstallmentPlan, so comparing with another type throws
     * ClassCastException.
     */
    @Override
    public int compareTo(final Object another) {
        return getSequenceNo() - ((InstallmentPlan) another).getSequenceNo();
    }

    /**
     * Each int and double falls back to 0 and each string to an empty string when its key is
     * absent, so a plan with no sequenceNo sorts alongside other plans numbered 0. Any exception
     * is caught and the partly filled plan is returned.
     */
    private static InstallmentPlan fromJson(final String jsonString) {
        final InstallmentPlan item = new InstallmentPlan();
        try {
            final JsonModel jsonModel = new JsonModel(jsonString);
            item.sequenceNo = jsonModel.optInt("sequenceNo", 0);
            item.period = jsonModel.optInt("period", 0);
            item.interestType = jsonModel.optString("interestType", "");
            item.interestRate = jsonModel.optDouble("interestRate", 0d);
            item.monthlyAmount = jsonModel.optDouble("monthlyAmount", 0d);
            item.monthlyInterest = jsonModel.optDouble("monthlyInterest", 0d);
            item.currencyCode = jsonModel.optString("currencyCode", "");
            item.label = jsonModel.optString("label", "");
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
