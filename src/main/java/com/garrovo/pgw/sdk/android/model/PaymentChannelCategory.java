/*
 * Models a category of payment channels: the shared fields handled by BasePaymentChannel plus a
 * list of PaymentChannelGroup entries. decode fills the base fields through
 * BasePaymentChannel.populate, then reads the groups and sorts them. Parceling writes the base
 * fields first and the groups after. Categories compare by sequence number.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;
import java.util.Collections;

public final class PaymentChannelCategory extends BasePaymentChannel
    implements ApiPayload, Comparable {

  public static final Parcelable.Creator<PaymentChannelCategory> CREATOR = new Parcelable.Creator<PaymentChannelCategory>() {
    @Override
    public PaymentChannelCategory createFromParcel(Parcel source) {
      return new PaymentChannelCategory(source);
    }

    @Override
    public PaymentChannelCategory[] newArray(int size) {
      return new PaymentChannelCategory[size];
    }
  };

  private ArrayList<PaymentChannelGroup> groups;

  /**
   * super(in) must consume the base fields before the group list is read, matching the order in
   * writeToParcel.
   */
  protected PaymentChannelCategory(Parcel in) {
    super(in);
    this.groups = in.createTypedArrayList(PaymentChannelGroup.CREATOR);
  }

  private PaymentChannelCategory fromJson(final String payload) {

    new JsonListParser();

    final PaymentChannelCategory model = new PaymentChannelCategory();
    try {
      JsonModel json = new JsonModel(payload);
      BasePaymentChannel.populate(json, model);

      // Each element of the "groups" array is decoded as a PaymentChannelGroup.
      model.groups = JsonListParser
          .parseList(json.optJSONArray("groups"), groups, PaymentChannelGroup.class);

      // Sorts by PaymentChannelGroup.compareTo, ascending sequence number: 3, 1, 2 becomes 1, 2,
      // 3. If groups came back null, this throws, and the catch still returns the model with its
      // base fields set.
      Collections.sort(model.groups);

    } catch (Exception e) {
      // malformed payload leaves the remaining fields at their defaults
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

  @Override
  public int compareTo(Object other) {

    // 1 against 4 gives -3, so this category sorts first; a non-category argument throws
    // ClassCastException.
    final PaymentChannelCategory op = (PaymentChannelCategory) other;

    return this.getSequenceNo() - op.getSequenceNo();
  }

  public PaymentChannelCategory() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ArrayList<PaymentChannelGroup> getGroups() {
    return groups;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Written after the base fields so that the Parcel constructor reads them back in the same
    // order.
    dest.writeTypedList(this.groups);
  }
}
