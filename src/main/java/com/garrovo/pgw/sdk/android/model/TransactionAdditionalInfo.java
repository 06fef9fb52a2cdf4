/*
 * Extends BaseTransactionInfo with extra transaction details: a date-time, agent and channel
 * codes, a data string, and instalment terms (interest type and rate, monthly payment and period).
 * parseJson fills these fields from JSON, then passes the same JSON and object to the base class's
 * populate. Parceling writes the base fields first through super, then this class's own fields in
 * a fixed order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class TransactionAdditionalInfo extends BaseTransactionInfo implements ApiPayload {

	/**
	 * super(in) must run first, because writeToParcel writes the base fields before this class's
	 * own. After them come five strings, two doubles and an int, in exactly that order.
	 */
	protected TransactionAdditionalInfo(Parcel in) {
		super(in);
		dateTime = in.readString();
		agentCode = in.readString();
		channelCode = in.readString();
		data = in.readString();
		interestType = in.readString();
		interestRate = in.readDouble();
		monthlyPayment = in.readDouble();
		installmentPeriod = in.readInt();
	}

	public static final Parcelable.Creator<TransactionAdditionalInfo> CREATOR =
			new Parcelable.Creator<TransactionAdditionalInfo>() {
				@Override
				public TransactionAdditionalInfo createFromParcel(Parcel in) {
					return new TransactionAdditionalInfo(in);
				}

				@Override
				public TransactionAdditionalInfo[] newArray(int size) {
					return new TransactionAdditionalInfo[size];
				}
			};

	public String getDateTime() {
		return dateTime;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public String getData() {
		return data;
	}

	public String getInterestType() {
		return interestType;
	}

	public double getInterestRate() {
		return interestRate;
	}

	/**
	 * Returns the value parsed from the "monthlyPayment" key, although the getter's name differs
	 * from the field and the JSON key.
	 */
	public double getMonthlyAmount() {
		return monthlyPayment;
	}

	public int getInstallmentPeriod() {
		return installmentPeriod;
	}

	private String dateTime;
	private String agentCode;
	private String channelCode;
	private String data;
	private String interestType;
	private double interestRate;
	private double monthlyPayment;
	private int installmentPeriod;

	/**
	 * Missing keys become "" or 0. For {"interestRate":0.8,"installmentPeriod":6} the result has
	 * interestRate 0.8, installmentPeriod 6, monthlyPayment 0.0 and empty strings. populate runs
	 * only after all own fields are set. If an earlier read throws, the base fields are never
	 * filled and the partly set object is returned.
	 */
	public static TransactionAdditionalInfo parseJson(String jsonObjectStr) {
		TransactionAdditionalInfo transactionAdditionalInfo = new TransactionAdditionalInfo();
		String EMPTY = "";

		try {
			JsonModel json = new JsonModel(jsonObjectStr);
			transactionAdditionalInfo.dateTime = json.optString("dateTime", EMPTY);
			transactionAdditionalInfo.agentCode = json.optString("agentCode", EMPTY);
			transactionAdditionalInfo.channelCode = json.optString("channelCode", EMPTY);
			transactionAdditionalInfo.data = json.optString("data", EMPTY);
			transactionAdditionalInfo.interestType = json.optString("interestType", EMPTY);
			transactionAdditionalInfo.interestRate = json.optDouble("interestRate", 0);

			transactionAdditionalInfo.monthlyPayment =
					json.optDouble("monthlyPayment", 0);
			transactionAdditionalInfo.installmentPeriod =
					json.optInt("installmentPeriod", 0);

			populate(json, transactionAdditionalInfo);

			return transactionAdditionalInfo;
		} catch (Exception ignore) {
		}

		return transactionAdditionalInfo;
	}

	public TransactionAdditionalInfo fromJson(String json) {
		return parseJson(json);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public TransactionAdditionalInfo() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(dateTime);
		dest.writeString(agentCode);
		dest.writeString(channelCode);
		dest.writeString(data);
		dest.writeString(interestType);
		dest.writeDouble(interestRate);
		dest.writeDouble(monthlyPayment);
		dest.writeInt(installmentPeriod);
	}

	@Override
	public String toJson() {
		return null;
	}
}
