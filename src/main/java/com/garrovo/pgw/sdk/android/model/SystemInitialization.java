/*
 * Holds the list of locales from a system initialization JSON object. The list is read from the
 * "locale" array into SystemLocale objects through JsonListParser and parceled as a typed list.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;

public final class SystemInitialization implements Parcelable, ApiPayload {

	protected SystemInitialization(Parcel in) {
		// createTypedArrayList pairs with writeTypedList: it reads the element count, then each
		// SystemLocale through its CREATOR. A list written as null comes back null.
		locales = in.createTypedArrayList(SystemLocale.CREATOR);
	}

	public static final Creator<SystemInitialization> CREATOR =
			new Creator<SystemInitialization>() {
				@Override
				public SystemInitialization createFromParcel(Parcel in) {
					return new SystemInitialization(in);
				}

				@Override
				public SystemInitialization[] newArray(int size) {
					return new SystemInitialization[size];
				}
			};

	public ArrayList<SystemLocale> getLocales() {
		return locales;
	}

	private ArrayList<SystemLocale> locales;

	public SystemInitialization() {
	}

	public Object fromJson(String json) {
		return parseJson(json);
	}

	/**
	 * Returns a new object, and this instance's locales field is not reassigned. This instance's
	 * own list is passed to parseList as the second argument, and the returned list is stored on
	 * the new object. If a step throws, the new object comes back with locales null.
	 */
	public SystemInitialization parseJson(String jsonObjectStr) {
		JsonListParser jsonListParser = new JsonListParser();
		SystemInitialization systemInitialization = new SystemInitialization();

		try {
			JsonModel json = new JsonModel(jsonObjectStr);
			systemInitialization.locales =
					jsonListParser.parseList(
							json.optJSONArray("locale"), locales, SystemLocale.class);
			return systemInitialization;
		} catch (Exception ignore) {
		}

		return systemInitialization;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(locales);
	}

	@Override
	public String toJson() {
		return null;
	}
}
