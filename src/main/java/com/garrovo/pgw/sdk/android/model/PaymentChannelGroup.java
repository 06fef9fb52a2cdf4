/*
 * Models a channel group that carries only the fields handled by BasePaymentChannel. decode fills
 * a new instance through BasePaymentChannel.populate, and parceling delegates entirely to the base
 * class. Groups order by sequence number, which lets a category sort its group list.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentChannelGroup extends BasePaymentChannel
    implements ApiPayload, Comparable {

  public static final Parcelable.Creator<PaymentChannelGroup> CREATOR = new Parcelable.Creator<PaymentChannelGroup>() {
    @Override
    public PaymentChannelGroup createFromParcel(Parcel source) {
      return new PaymentChannelGroup(source);
    }

    @Override
    public PaymentChannelGroup[] newArray(int size) {
      return new PaymentChannelGroup[size];
    }
  };

  protected PaymentChannelGroup(Parcel in) {
    super(in);
  }

  /**
   * Always returns an instance, never null; a parse failure is swallowed and leaves whatever
   * populate had set before it failed.
   */
  private static PaymentChannelGroup fromJson(final String payload) {

    final PaymentChannelGroup model = new PaymentChannelGroup();
    try {
      JsonModel json = new JsonModel(payload);
      BasePaymentChannel.populate(json, model);

    } catch (Exception e) {
      // malformed payload leaves the fields at their defaults
    }
    return model;
  }

  @Override
  public Object decode(final String payload) {
    return fromJson(payload);
  }

  @Override
  public String toJson() {
    return null;
  }

  public PaymentChannelGroup() {

  }

  @Override
  public int compareTo(Object other) {

    // 4 against 1 gives 3, so this group sorts after the other one.
    final PaymentChannelGroup op = (PaymentChannelGroup) other;

    return this.getSequenceNo() - op.getSequenceNo();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // There are no extra fields, so the base class writes everything that super(in) reads back.
    super.writeToParcel(dest, flags);
  }
}
