/*
 * Extends BaseTransactionInfo with a recurring schedule and a list of payment items. parseJson
 * fills the base fields through populate first, then the nested RecurringInfo, then the item list.
 * The parcel layout is the base fields, then the recurring object, then the typed item list.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;

public final class TransactionInfo extends BaseTransactionInfo implements ApiPayload {

	/**
	 * Read order matches writeToParcel: base fields through super, then the RecurringInfo, then
	 * the PaymentItemInfo list through its CREATOR.
	 */
	protected TransactionInfo(Parcel in) {
		super(in);
		recurring = in.readParcelable(RecurringInfo.class.getClassLoader());
		paymentItemInfos = in.createTypedArrayList(PaymentItemInfo.CREATOR);
	}

	public static final Parcelable.Creator<TransactionInfo> CREATOR = new Parcelable.Creator<TransactionInfo>() {
		@Override
		public TransactionInfo createFromParcel(Parcel in) {
			return new TransactionInfo(in);
		}

		@Override
		public TransactionInfo[] newArray(int size) {
			return new TransactionInfo[size];
		}
	};

	private RecurringInfo recurring;

	public ArrayList<PaymentItemInfo> getPaymentItemInfos() {
		return paymentItemInfos;
	}

	private ArrayList<PaymentItemInfo> paymentItemInfos;

	public RecurringInfo getRecurring() {
		return recurring;
	}

	public TransactionInfo() {
	}

	public Object fromJson(String json) {
		return parseJson(json);
	}

	/**
	 * Returns a new object and leaves this one unchanged. A missing "recurring" key becomes "{}",
	 * and RecurringInfo.parseJson always returns an object, so recurring is non-null once that
	 * step runs. The item list is built by parseList from the "paymentItems" array, with this
	 * instance's own list as the second argument.
	 */
	public TransactionInfo parseJson(String jsonObjectStr) {
		JsonListParser jsonListParser = new JsonListParser();
		TransactionInfo transactionInfo = new TransactionInfo();

		try {
			JsonModel json = new JsonModel(jsonObjectStr);
			populate(json, transactionInfo);
			new RecurringInfo();
			transactionInfo.recurring =
					RecurringInfo.parseJson(json.optString("recurring", "{}"));
			transactionInfo.paymentItemInfos =
					jsonListParser.parseList(
							json.optJSONArray("paymentItems"),
							paymentItemInfos, PaymentItemInfo.class);
			return transactionInfo;
		} catch (Exception ignore) {
		}

		return transactionInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(recurring, flags);
		dest.writeTypedList(paymentItemInfos);
	}

	@Override
	public String toJson() {
		return null;
	}
}
