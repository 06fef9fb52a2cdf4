/*
 * Holds a payment code and payment data pair that can move between Android components as a
 * Parcelable and be turned into a JSON request body. Both nested objects are parceled in a fixed
 * order, code then data. toJson nests each object under its own key.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentRequest implements Parcelable, ApiPayload {

	/**
	 * Reads the two nested objects in the order writeToParcel writes them. Parcel reads are
	 * positional, so swapping them would hand the data bytes to the code's reader.
	 */
	protected PaymentRequest(Parcel in) {
		code = in.readParcelable(PaymentCode.class.getClassLoader());
		data = in.readParcelable(PaymentData.class.getClassLoader());
	}

	public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
		@Override
		public PaymentRequest createFromParcel(Parcel in) {
			return new PaymentRequest(in);
		}

		@Override
		public PaymentRequest[] newArray(int size) {
			return new PaymentRequest[size];
		}
	};

	public PaymentCode getCode() {
		return code;
	}

	public void setCode(PaymentCode code) {
		this.code = code;
	}

	public PaymentData getData() {
		return data;
	}

	public void setData(PaymentData data) {
		this.data = data;
	}

	private PaymentCode code;
	private PaymentData data;

	public PaymentRequest() {
	}

	public Object fromJson(String json) {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(code, flags);
		dest.writeParcelable(data, flags);
	}

	@Override
	public String toJson() {
		// Starts empty and is replaced only after both puts and toString succeed. Any exception
		// from either nested object therefore yields an empty string, not a partial payload.
		String jsonPayload = "";

		try {
			JsonModel model = new JsonModel();
			model.put("code", new JsonModel(code).toJsonObject());
			model.put("data", new JsonModel(data).toJsonObject());

			jsonPayload = model.toString();
		} catch (Exception ignored) {

		}

		return jsonPayload;
	}
}
