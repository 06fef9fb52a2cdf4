/*
 * Request body for a payment token, serialized by Gson with each field under the key named in its
 * @SerializedName. tokenId, nickname and paymentType are nullable and default to null, while
 * channel is non-null and defaults to an empty string.
 */
package app.order.model3

import com.google.gson.annotations.SerializedName

class PaymentTokenRequest(
  @SerializedName("tokenId")
  private val tokenId: String? = null,
  @SerializedName("nickname")
  private val nickname: String? = null,
  @SerializedName("paymentType")
  private val paymentType: String? = null,
  @SerializedName("channel")
  private val channel: String = ""
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentTokenRequest) {
      return false
    }

    if (tokenId != other.tokenId) {
      return false
    }

    if (nickname != other.nickname) {
      return false
    }

    if (paymentType != other.paymentType) {
      return false
    }

    if (channel != other.channel) {
      return false
    }

    return true
  }

  /**
   * Folds the four fields in declaration order with multiplier 31, counting null fields as 0;
   * equals checks the same four fields.
   */
  override fun hashCode(): Int {
    var result = tokenId?.hashCode() ?: 0
    result = 31 * result + (nickname?.hashCode() ?: 0)
    result = 31 * result + (paymentType?.hashCode() ?: 0)
    result = 31 * result + channel.hashCode()
    return result
  }

  override fun toString(): String {
    return "PaymentTokenRequest(tokenId=$tokenId, nickname=$nickname, " +
        "paymentType=$paymentType, channel=$channel)"
  }

}
