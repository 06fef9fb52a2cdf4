/*
 * Represents one locale entry with a code, name and icon URL. It is parsed from JSON with
 * empty-string defaults and parceled as three strings in declaration order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class SystemLocale implements Parcelable, ApiPayload {

	/**
	 * Reads code, name and iconUrl in the same order writeToParcel writes them.
	 */
	protected SystemLocale(Parcel in) {
		code = in.readString();
		name = in.readString();
		iconUrl = in.readString();
	}

	public static final Creator<SystemLocale> CREATOR = new Creator<SystemLocale>() {
		@Override
		public SystemLocale createFromParcel(Parcel in) {
			return new SystemLocale(in);
		}

		@Override
		public SystemLocale[] newArray(int size) {
			return new SystemLocale[size];
		}
	};

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	private String code;
	private String name;
	private String iconUrl;

	public SystemLocale() {
	}

	/**
	 * The parser is private, so outside code reaches it only through fromJson. fromJson returns a
	 * new SystemLocale and leaves this instance untouched.
	 */
	public Object fromJson(String json) {
		return parseJson(json);
	}

	/**
	 * For {"code":"en"} the result has code "en" with empty name and iconUrl. On any exception,
	 * the partly set object is returned instead of null.
	 */
	private static SystemLocale parseJson(String jsonObjectStr) {
		SystemLocale systemLocale = new SystemLocale();
		String EMPTY = "";
		try {
			JsonModel json = new JsonModel(jsonObjectStr);
			systemLocale.code = json.optString("code", EMPTY);
			systemLocale.name = json.optString("name", EMPTY);
			systemLocale.iconUrl = json.optString("iconUrl", EMPTY);

			return systemLocale;
		} catch (Exception ignore) {
		}

		return systemLocale;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(name);
		dest.writeString(iconUrl);
	}

	@Override
	public String toJson() {
		return null;
	}
}
