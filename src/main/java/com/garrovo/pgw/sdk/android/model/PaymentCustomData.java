/*
 * Holds one custom data entry from the API: a sequence number, a type string and a data string.
 * decode builds a new instance from JSON with 0 and "" as defaults. The Parcelable methods copy
 * the three fields in order, and entries sort in ascending order of sequence number.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentCustomData
    implements Parcelable, ApiPayload, Comparable {

  public static final Parcelable.Creator<PaymentCustomData> CREATOR = new Parcelable.Creator<PaymentCustomData>() {
    @Override
    public PaymentCustomData createFromParcel(Parcel source) {
      return new PaymentCustomData(source);
    }

    @Override
    public PaymentCustomData[] newArray(int size) {
      return new PaymentCustomData[size];
    }
  };

  private int sequenceNo;
  private String type;
  private String data;

  protected PaymentCustomData(Parcel in) {
    this.sequenceNo = in.readInt();
    this.type = in.readString();
    this.data = in.readString();
  }

  /**
   * Reached through decode and always returns an instance; if the payload cannot be parsed, type
   * and data stay null rather than "".
   */
  private static PaymentCustomData fromJson(final String payload) {

    final PaymentCustomData model = new PaymentCustomData();

    try {
      final JsonModel json = new JsonModel(payload);
      model.sequenceNo = json.optInt("sequenceNo", 0);
      model.type = json.optString("type", "");
      model.data = json.optString("data", "");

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
  public int compareTo(Object other) {

    // Equal sequence numbers give 0, so a stable sort such as Collections.sort keeps such entries
    // in their original order; 5 against 2 gives 3.
    final PaymentCustomData op = (PaymentCustomData) other;

    return this.getSequenceNo() - op.getSequenceNo();
  }

  public String getData() {
    return data;
  }

  public int getSequenceNo() {
    return sequenceNo;
  }

  public String getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must match the Parcel constructor: sequence number, then type, then data.
    dest.writeInt(this.sequenceNo);
    dest.writeString(this.type);
    dest.writeString(this.data);
  }

  /**
   * Gives callers an empty instance on which to call decode, and fromJson uses it for its result.
   */
  public PaymentCustomData() {

  }
}
