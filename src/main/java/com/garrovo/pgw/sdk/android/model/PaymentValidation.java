/*
 * Holds a set of string values, one per payer, card or account field, with billing and shipping
 * address parts, plus a nested PaymentValidationAdditional object. Every field except the nested
 * object is a String, read from the JSON key of the same name with an empty-string default. The
 * same 23 strings and the nested object are written to and read from a Parcel in one fixed order.
 * The Parcel constructor and writeToParcel must therefore always change together.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentValidation implements Parcelable, ApiPayload {

	/**
	 * Reads the 23 strings in declaration order and the nested object last. A skipped or reordered
	 * read shifts every later value, because Parcel reads are positional.
	 */
	protected PaymentValidation(Parcel in) {
		name = in.readString();
		email = in.readString();
		mobileNo = in.readString();
		cardNo = in.readString();
		expiryDate = in.readString();
		securityCode = in.readString();
		pin = in.readString();
		token = in.readString();
		accountNo = in.readString();
		billingAddress1 = in.readString();
		billingAddress2 = in.readString();
		billingAddress3 = in.readString();
		billingCity = in.readString();
		billingState = in.readString();
		billingPostalCode = in.readString();
		billingCountryCode = in.readString();
		shippingAddress1 = in.readString();
		shippingAddress2 = in.readString();
		shippingAddress3 = in.readString();
		shippingCity = in.readString();
		shippingState = in.readString();
		shippingPostalCode = in.readString();
		shippingCountryCode = in.readString();
		// The nested type's class loader lets the Parcel rebuild the nested object. A null written
		// by writeParcelable reads back as null here.
		additional = in.readParcelable(PaymentValidationAdditional.class.getClassLoader());
	}

	public static final Creator<PaymentValidation> CREATOR = new Creator<PaymentValidation>() {
		@Override
		public PaymentValidation createFromParcel(Parcel in) {
			return new PaymentValidation(in);
		}

		@Override
		public PaymentValidation[] newArray(int size) {
			return new PaymentValidation[size];
		}
	};

	/**
	 * A fresh object from the public constructor has every field null. Only parseJson replaces
	 * missing keys with empty strings.
	 */
	private String name;
	private String email;
	private String mobileNo;
	private String cardNo;
	private String expiryDate;
	private String securityCode;
	private String pin;
	private String token;
	private String accountNo;
	private String billingAddress1;
	private String billingAddress2;
	private String billingAddress3;
	private String billingCity;
	private String billingState;
	private String billingPostalCode;
	private String billingCountryCode;
	private String shippingAddress1;
	private String shippingAddress2;
	private String shippingAddress3;
	private String shippingCity;
	private String shippingState;
	private String shippingPostalCode;
	private String shippingCountryCode;
	private PaymentValidationAdditional additional;

	public PaymentValidation() {
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public String getPin() {
		return pin;
	}

	public String getToken() {
		return token;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getBillingAddress1() {
		return billingAddress1;
	}

	public String getBillingAddress2() {
		return billingAddress2;
	}

	public String getBillingAddress3() {
		return billingAddress3;
	}

	public String getBillingCity() {
		return billingCity;
	}

	public String getBillingState() {
		return billingState;
	}

	public String getBillingPostalCode() {
		return billingPostalCode;
	}

	public String getBillingCountryCode() {
		return billingCountryCode;
	}

	public String getShippingAddress1() {
		return shippingAddress1;
	}

	public String getShippingAddress2() {
		return shippingAddress2;
	}

	public String getShippingAddress3() {
		return shippingAddress3;
	}

	public String getShippingCity() {
		return shippingCity;
	}

	public String getShippingState() {
		return shippingState;
	}

	public String getShippingPostalCode() {
		return shippingPostalCode;
	}

	public String getShippingCountryCode() {
		return shippingCountryCode;
	}

	public PaymentValidationAdditional getAdditional() {
		return additional;
	}

	/**
	 * The result is built before the try so the catch can still return it. If a step throws,
	 * fields already assigned keep their values and the rest stay null. For
	 * {"name":"A","billingCity":"B"} the result has name "A", billingCity "B" and every other
	 * string "".
	 */
	public static PaymentValidation parseJson(String jsonObjectStr) {
		PaymentValidation paymentValidation = new PaymentValidation();
		String EMPTY = "";

		try {
			JsonModel json = new JsonModel(jsonObjectStr);

			paymentValidation.name = json.optString("name", EMPTY);
			paymentValidation.email = json.optString("email", EMPTY);
			paymentValidation.mobileNo = json.optString("mobileNo", EMPTY);
			paymentValidation.cardNo = json.optString("cardNo", EMPTY);
			paymentValidation.expiryDate =  json.optString("expiryDate", EMPTY);
			paymentValidation.securityCode = json.optString("securityCode", EMPTY);
			paymentValidation.pin = json.optString("pin", EMPTY);
			paymentValidation.token = json.optString("token", EMPTY);
			paymentValidation.accountNo = json.optString("accountNo", EMPTY);
			paymentValidation.billingAddress1 = json.optString("billingAddress1", EMPTY);
			paymentValidation.billingAddress2 = json.optString("billingAddress2", EMPTY);
			paymentValidation.billingAddress3 = json.optString("billingAddress3", EMPTY);
			paymentValidation.billingCity = json.optString("billingCity", EMPTY);
			paymentValidation.billingState = json.optString("billingState", EMPTY);
			paymentValidation.billingPostalCode = json.optString("billingPostalCode", EMPTY);
			paymentValidation.billingCountryCode = json.optString("billingCountryCode", EMPTY);
			paymentValidation.shippingAddress1 = json.optString("shippingAddress1", EMPTY);
			paymentValidation.shippingAddress2 = json.optString("shippingAddress2", EMPTY);
			paymentValidation.shippingAddress3 = json.optString("shippingAddress3", EMPTY);
			paymentValidation.shippingCity = json.optString("shippingCity", EMPTY);
			paymentValidation.shippingState = json.optString("shippingState", EMPTY);
			paymentValidation.shippingPostalCode = json.optString("shippingPostalCode", EMPTY);
			paymentValidation.shippingCountryCode = json.optString("shippingCountryCode", EMPTY);
			new PaymentValidationAdditional();
			// When "additional" is absent, the nested parser still runs on the string "{}". That
			// parser always returns an object, so additional is non-null whenever this line is
			// reached.
			paymentValidation.additional = PaymentValidationAdditional.parseJson(json.optString("additional", "{}"));

			return paymentValidation;
		} catch (Exception ignore) {}

		return paymentValidation;
	}

	/**
	 * Delegates to the static parser, so the result is a new object and this instance is left
	 * unchanged.
	 */
	public Object fromJson(String json) {
		return parseJson(json);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is the contract for the Parcel constructor: strings in declaration
	 * order, then the nested object.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(email);
		dest.writeString(mobileNo);
		dest.writeString(cardNo);
		dest.writeString(expiryDate);
		dest.writeString(securityCode);
		dest.writeString(pin);
		dest.writeString(token);
		dest.writeString(accountNo);
		dest.writeString(billingAddress1);
		dest.writeString(billingAddress2);
		dest.writeString(billingAddress3);
		dest.writeString(billingCity);
		dest.writeString(billingState);
		dest.writeString(billingPostalCode);
		dest.writeString(billingCountryCode);
		dest.writeString(shippingAddress1);
		dest.writeString(shippingAddress2);
		dest.writeString(shippingAddress3);
		dest.writeString(shippingCity);
		dest.writeString(shippingState);
		dest.writeString(shippingPostalCode);
		dest.writeString(shippingCountryCode);
		// The nested object is written after all 23 strings, matching the final read in the Parcel
		// constructor.
		dest.writeParcelable(additional, flags);
	}

	@Override
	public String toJson() {
		return null;
	}
}
