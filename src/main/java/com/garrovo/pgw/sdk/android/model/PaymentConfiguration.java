/*
 * Carries payment options returned by the API: four boolean flags about immediate payment and
 * tokenization, plus an ExchangeRate. fromJson reads the flags with false as the default and reads
 * the rate from the "fx" object. The Parcelable methods store each flag as a single byte, followed
 * by the rate.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentConfiguration
    implements Parcelable, ApiPayload {


  public static final Parcelable.Creator<PaymentConfiguration> CREATOR = new Parcelable.Creator<PaymentConfiguration>() {
    @Override
    public PaymentConfiguration createFromParcel(Parcel source) {
      return new PaymentConfiguration(source);
    }

    @Override
    public PaymentConfiguration[] newArray(int size) {
      return new PaymentConfiguration[size];
    }
  };

  private boolean immediatePayment;
  private boolean tokenize;
  private boolean tokenizeOnly;
  private boolean cardTokenOnly;
  private ExchangeRate exchangeRate;

  /**
   * Four flag bytes come first and the exchange rate last, mirroring writeToParcel.
   */
  protected PaymentConfiguration(Parcel in) {
    this.immediatePayment = in.readByte() != 0;
    this.tokenize = in.readByte() != 0;
    this.tokenizeOnly = in.readByte() != 0;
    this.cardTokenOnly = in.readByte() != 0;
    this.exchangeRate = in.readParcelable(ExchangeRate.class.getClassLoader());
  }

  /**
   * Static and always returns an instance; if the payload cannot be parsed, the flags stay false
   * and exchangeRate stays null.
   */
  public static PaymentConfiguration fromJson(final String payload) {

    final PaymentConfiguration model = new PaymentConfiguration();

    try {
      final JsonModel json = new JsonModel(payload);
      model.immediatePayment = json.optBoolean("immediatePayment", false);
      model.tokenize = json.optBoolean("tokenize", false);
      model.tokenizeOnly = json.optBoolean("tokenizeOnly", false);
      model.cardTokenOnly = json.optBoolean("cardTokenOnly", false);
      // The rate comes from the key "fx"; a missing object is parsed from "{}", so exchangeRate is
      // still set.
      model.exchangeRate = new ExchangeRate()
          .fromJson(json.optString("fx", "{}"));

    } catch (Exception e) {
      // malformed payload leaves the remaining fields at their defaults
    }

    return model;
  }

  @Override
  public Object decode(String payload) {
    return fromJson(payload);
  }

  @Override
  public String toJson() {
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ExchangeRate getExchangeRate() {
    return exchangeRate;
  }

  public PaymentConfiguration() {

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each flag becomes 1 for true or 0 for false, and the Parcel constructor reads it back with
    // != 0.
    dest.writeByte(this.immediatePayment ? (byte) 1 : (byte) 0);
    dest.writeByte(this.tokenize ? (byte) 1 : (byte) 0);
    dest.writeByte(this.tokenizeOnly ? (byte) 1 : (byte) 0);
    dest.writeByte(this.cardTokenOnly ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.exchangeRate, flags);
  }
}
