/*
 * Carries a recurring-charge schedule: an amount kept as a string, an interval and a count as
 * ints, and next-charge and charge-on dates as strings. parseJson builds it from JSON, and
 * fromJson delegates to parseJson. It moves between components as a Parcelable, with the fields in
 * one fixed order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class RecurringInfo implements Parcelable, ApiPayload {

	/**
	 * Mirrors writeToParcel's sequence of string, int, int, string, string. Reordering either side
	 * misaligns every later value.
	 */
	protected RecurringInfo(Parcel in) {
		amount = in.readString();
		interval = in.readInt();
		count = in.readInt();
		chargeNextDate = in.readString();
		chargeOnDate = in.readString();
	}

	public static final Creator<RecurringInfo> CREATOR = new Creator<RecurringInfo>() {
		@Override
		public RecurringInfo createFromParcel(Parcel in) {
			return new RecurringInfo(in);
		}

		@Override
		public RecurringInfo[] newArray(int size) {
			return new RecurringInfo[size];
		}
	};

	private String amount;
	private int interval;
	private int count;
	private String chargeNextDate;
	private String chargeOnDate;

	public String getAmount() {
		return amount;
	}

	public int getInterval() {
		return interval;
	}

	public int getCount() {
		return count;
	}

	public String getChargeNextDate() {
		return chargeNextDate;
	}

	public String getChargeOnDate() {
		return chargeOnDate;
	}

	/**
	 * Missing keys become "" or 0. For {"amount":"100","count":3} the result has interval 0, count
	 * 3 and empty dates. If a step throws, the partly filled object is returned with Java defaults
	 * for the fields not yet set.
	 */
	public static RecurringInfo parseJson(String jsonObjectStr) {
		RecurringInfo recurringInfo = new RecurringInfo();
		String EMPTY = "";

		try {
			JsonModel json = new JsonModel(jsonObjectStr);
			recurringInfo.amount = json.optString("amount", EMPTY);
			recurringInfo.interval = json.optInt("interval", 0);
			recurringInfo.count = json.optInt("count", 0);
			recurringInfo.chargeNextDate = json.optString("chargeNextDate", EMPTY);
			recurringInfo.chargeOnDate = json.optString("chargeOnDate", EMPTY);

			return recurringInfo;
		} catch (Exception ignore) {
		}

		return recurringInfo;
	}

	public Object fromJson(String json) {
		return parseJson(json);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public RecurringInfo() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(amount);
		dest.writeInt(interval);
		dest.writeInt(count);
		dest.writeString(chargeNextDate);
		dest.writeString(chargeOnDate);
	}

	@Override
	public String toJson() {
		return null;
	}

}
