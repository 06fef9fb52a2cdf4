/*
 * Models one payment channel received from the API: a sequence number, a name, currency codes,
 * icon and logo URLs, a down flag and a nested PaymentContext. decode parses a JSON payload into a
 * fresh instance and reads the context from the "payment" object. The Parcelable methods let
 * Android pass instances between components, and channels compare by sequence number, so lists of
 * them sort in ascending order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.util.JsonListParser;

import java.util.ArrayList;

public final class PaymentChannel
    implements Parcelable, ApiPayload, Comparable {

  public static final Parcelable.Creator<PaymentChannel> CREATOR = new Parcelable.Creator<PaymentChannel>() {
    @Override
    public PaymentChannel createFromParcel(Parcel source) {
      return new PaymentChannel(source);
    }

    @Override
    public PaymentChannel[] newArray(int size) {
      return new PaymentChannel[size];
    }
  };

  private int sequenceNo;
  private String name;
  private ArrayList<String> currencyCodes;
  private String iconUrl;
  private String logoUrl;
  private boolean down;
  private PaymentContext context;

  /**
   * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
   * the other shifts every later value.
   */
  protected PaymentChannel(Parcel in) {
    this.sequenceNo = in.readInt();
    this.name = in.readString();
    this.currencyCodes = in.createStringArrayList();
    this.iconUrl = in.readString();
    this.logoUrl = in.readString();
    this.down = in.readByte() != 0;
    this.context = in.readParcelable(PaymentContext.class.getClassLoader());
  }

  /**
   * Fills a new instance rather than this one, so the receiver only serves as an entry point; keys
   * absent from the payload fall back to 0, "" or false.
   */
  private PaymentChannel fromJson(final String payload) {

    new JsonListParser();

    final PaymentChannel model = new PaymentChannel();

    try {

      // If this constructor throws, nothing below is assigned, so the string fields stay null
      // rather than "".
      final JsonModel json = new JsonModel(payload);

      model.sequenceNo = json.optInt("sequenceNo", 0);
      model.name = json.optString("name", "");
      model.currencyCodes = JsonListParser.parseList(json
          .optJSONArray("currencyCodes"), currencyCodes);
      model.iconUrl = json.optString("iconUrl", "");
      model.logoUrl = json.optString("logoUrl", "");
      // The JSON key is "isDown", not the field name.
      model.down = json.optBoolean("isDown", false);
      // A missing "payment" object is parsed from "{}", so context is still set, holding its own
      // defaults.
      model.context = new PaymentContext()
          .fromJson(json.optString("payment", "{}"));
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

    // Negative when this channel's sequence number is lower: 2 against 5 gives -3, so this one
    // sorts first. Passing any other type throws ClassCastException.
    final PaymentChannel op = (PaymentChannel) other;

    return this.getSequenceNo() - op.getSequenceNo();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public PaymentContext getContext() {
    return context;
  }

  public ArrayList<String> getCurrencyCodes() {
    return currencyCodes;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public String getName() {
    return name;
  }

  public int getSequenceNo() {
    return sequenceNo;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.sequenceNo);
    dest.writeString(this.name);
    dest.writeStringList(this.currencyCodes);
    dest.writeString(this.iconUrl);
    dest.writeString(this.logoUrl);
    // The boolean is stored as one byte, 1 or 0, and the Parcel constructor turns it back with !=
    // 0.
    dest.writeByte(this.down ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.context, flags);
  }

  /**
   * Gives callers an empty instance on which to call decode, and fromJson uses it for its result.
   */
  public PaymentChannel() {

  }
}
