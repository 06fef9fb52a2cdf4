/*
 * Request body that pairs a payment token with a card reference, serialized by Gson under the keys
 * "paymentToken" and "cardRef". Both fields are non-null, so hashCode combines them directly as 31
 * times the token hash plus the card hash.
 */
package app.order.model3

import com.google.gson.annotations.SerializedName

class PaymentStatusRequest(
  @SerializedName("paymentToken")
  private val paymentToken: String,
  @SerializedName("cardRef")
  private val cardRef: String
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentStatusRequest) {
      return false
    }

    if (paymentToken != other.paymentToken) {
      return false
    }

    if (cardRef != other.cardRef) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = paymentToken.hashCode()
    result = 31 * result + cardRef.hashCode()
    return result
  }

  override fun toString(): String {
    return "PaymentStatusRequest(paymentToken=$paymentToken, cardRef=$cardRef)"
  }

}
