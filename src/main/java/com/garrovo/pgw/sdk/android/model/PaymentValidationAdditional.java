/*
 * Groups two nested validation objects, one for the card number and one for the amount. They are
 * parsed from the "cardNo" and "amount" keys of a JSON object and parceled in that order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentValidationAdditional implements Parcelable, ApiPayload {

	/**
	 * Reads cardNo before amount to mirror writeToParcel. Each read uses its own class's loader to
	 * rebuild the nested Parcelable.
	 */
	protected PaymentValidationAdditional(Parcel in) {
		cardNo = in.readParcelable(CardNoValidation.class.getClassLoader());
		amount = in.readParcelable(AmountValidation.class.getClassLoader());
	}

	public static final Creator<PaymentValidationAdditional> CREATOR =
			new Creator<PaymentValidationAdditional>() {
				@Override
				public PaymentValidationAdditional createFromParcel(Parcel in) {
					return new PaymentValidationAdditional(in);
				}

				@Override
				public PaymentValidationAdditional[] newArray(int size) {
					return new PaymentValidationAdditional[size];
				}
			};

	private CardNoValidation cardNo;

	public CardNoValidation getCardNo() {
		return cardNo;
	}

	public AmountValidation getAmount() {
		return amount;
	}

	private AmountValidation amount;

	public PaymentValidationAdditional() {
	}

	public static PaymentValidationAdditional parseJson(String jsonObjectStr) {
		PaymentValidationAdditional paymentValidationAdditional = new PaymentValidationAdditional();

		try {
			JsonModel json = new JsonModel(jsonObjectStr);
			// Each nested object is read as a string with "{}" as the fallback, so a missing key
			// still leads to a parse of an empty object. cardNo is parsed through an instance
			// method on a fresh CardNoValidation; amount uses a static parser. If either step
			// throws, the result is returned with the remaining field null.
			paymentValidationAdditional.cardNo =
					new CardNoValidation().parseJson(json.optString("cardNo", "{}"));
			new AmountValidation();
			paymentValidationAdditional.amount =
					AmountValidation.parseJson(json.optString("amount", "{}"));

			return paymentValidationAdditional;
		} catch (Exception ignore) {
		}

		return paymentValidationAdditional;
	}

	public Object fromJson(String json) {
		return parseJson(json);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(cardNo, flags);
		dest.writeParcelable(amount, flags);
	}

	@Override
	public String toJson() {
		return null;
	}

}
