/*
 * Holds the codes that identify a payment channel: a channel code plus an agent code and an agent
 * channel code. It can be built directly, decoded from JSON with empty-string defaults, or turned
 * back into JSON under the same three keys. The Parcelable methods copy the three strings in a
 * fixed order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.contract.ApiPayload;
import com.garrovo.pgw.sdk.android.json.JsonModel;

public final class PaymentCode
    implements Parcelable, ApiPayload {

  public static final Parcelable.Creator<PaymentCode> CREATOR = new Parcelable.Creator<PaymentCode>() {
    @Override
    public PaymentCode createFromParcel(Parcel source) {
      return new PaymentCode(source);
    }

    @Override
    public PaymentCode[] newArray(int size) {
      return new PaymentCode[size];
    }
  };

  private String channelCode;
  private String agentCode;
  private String agentChannelCode;

  /**
   * Private, so only fromJson creates an instance that starts with all three codes null before
   * parsing.
   */
  private PaymentCode() {

  }

  protected PaymentCode(Parcel in) {
    this.channelCode = in.readString();
    this.agentCode = in.readString();
    this.agentChannelCode = in.readString();
  }

  /**
   * The agent code and agent channel code stay null with this constructor.
   */
  public PaymentCode(String channelCode) {
    this.channelCode = channelCode;
  }


  public PaymentCode(String channelCode, String agentCode, String agentChannelCode) {

    this.channelCode = channelCode;
    this.agentCode = agentCode;
    this.agentChannelCode = agentChannelCode;
  }

  /**
   * Static and never returns null; each missing key becomes "", but if the payload cannot be
   * parsed at all, the codes stay null.
   */
  public static PaymentCode fromJson(final String payload) {

    final PaymentCode model = new PaymentCode();

    try {

      final JsonModel json = new JsonModel(payload);
      model.channelCode = json.optString("channelCode", "");
      model.agentCode = json.optString("agentCode", "");
      model.agentChannelCode = json.optString("agentChannelCode", "");

    } catch (Exception e) {
      // malformed payload leaves the remaining fields at their defaults
    }

    return  model;

  }

  @Override
  public Object decode(final String payload) {
    return fromJson(payload);
  }

  /**
   * Writes the codes under the same keys fromJson reads, so its output can be passed back to
   * fromJson. If building the JSON throws, this returns "" rather than null.
   */
  @Override
  public String toJson() {

    String payload = "";
    try {
      final JsonModel json = new JsonModel();
      json.put("channelCode", channelCode);
      json.put("agentCode", agentCode);
      json.put("agentChannelCode", agentChannelCode);

      payload = json.toString();

    } catch (Exception e) {

    }

    return payload;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getAgentChannelCode() {
    return agentChannelCode;
  }

  public String getAgentCode() {
    return agentCode;
  }

  public String getChannelCode() {
    return channelCode;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must match the Parcel constructor: channel code, then agent code, then agent
    // channel code.
    dest.writeString(this.channelCode);
    dest.writeString(this.agentCode);
    dest.writeString(this.agentChannelCode);
  }
}
