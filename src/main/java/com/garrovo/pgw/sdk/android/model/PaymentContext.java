/*
 * Bundles four parts of a payment: a PaymentCode, a PaymentInput, a PaymentValidation and a
 * PaymentInfo. fromJson passes the text stored under "code", "input", "validation" and "info" to
 * each part's own parser. The Parcelable methods write and read the four parts in one fixed order.
 * PaymentChannel builds one of these from its "payment" object.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentContext
    implements Parcelable, ApiPayload {

  public static final Parcelable.Creator<PaymentContext> CREATOR = new Parcelable.Creator<PaymentContext>() {
    @Override
    public PaymentContext createFromParcel(Parcel source) {
      return new PaymentContext(source);
    }

    @Override
    public PaymentContext[] newArray(int size) {
      return new PaymentContext[size];
    }
  };

  private PaymentCode code;
  private PaymentInput input;
  private PaymentValidation validation;
  private PaymentInfo info;

  /**
   * Reads code, input, validation and info in the same order that writeToParcel writes them.
   */
  protected PaymentContext(Parcel in) {
    this.code = in.readParcelable(PaymentCode.class.getClassLoader());
    this.input = in.readParcelable(PaymentInput.class.getClassLoader());
    this.validation = in.readParcelable(PaymentValidation.class.getClassLoader());
    this.info = in.readParcelable(PaymentInfo.class.getClassLoader());
  }

  public static PaymentContext fromJson(final String rawJson) {

    final PaymentContext model = new PaymentContext();

    try {
      final JsonModel json = new JsonModel(rawJson);
      // PaymentCode.fromJson is static, so the instance built with "" only serves to reach it.
      model.code = new PaymentCode("")
          .fromJson(json.optString("code", "{}"));
      // Each key defaults to "{}", so a missing part is parsed from an empty object instead of
      // being left null.
      model.input = new PaymentInput().fromJson(json.optString("input", "{}"));
      // PaymentValidation is parsed through parseJson, not fromJson.
      model.validation = new PaymentValidation()
          .parseJson(json.optString("validation", "{}"));
      model.info = new PaymentInfo().fromJson(json.optString("info", "{}"));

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

  public PaymentCode getCode() {
    return code;
  }

  public PaymentInfo getInfo() {
    return info;
  }

  public PaymentInput getInput() {
    return input;
  }

  public PaymentValidation getValidation() {
    return validation;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public PaymentContext() {

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A part left null, for example when the payload could not be parsed, is written as a null
    // marker and read back as null.
    dest.writeParcelable(this.code, flags);
    dest.writeParcelable(this.input, flags);
    dest.writeParcelable(this.validation, flags);
    dest.writeParcelable(this.info, flags);
  }
}
