/*
 * Gson-mapped response that gives a card reference, an authorize path and a payment token, on top
 * of whatever BaseEntity supplies.
 */
package app.order.model3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class PaymentTokenAuthorizeEntity : BaseEntity() {

  @SerializedName("cardRef")
  val cardRef: String? = null

  @SerializedName("authorizePath")
  val authorizePath: String? = null

  @SerializedName("paymentToken")
  val paymentToken: String = ""

  /**
   * Compares only the three fields declared here; nothing from BaseEntity takes part, and
   * super.equals is not called.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentTokenAuthorizeEntity) {
      return false
    }

    if (cardRef != other.cardRef) {
      return false
    }

    if (authorizePath != other.authorizePath) {
      return false
    }

    if (paymentToken != other.paymentToken) {
      return false
    }

    return true
  }

  /**
   * The nullable fields hash to 0 when null, and the non-null paymentToken is hashed directly.
   */
  override fun hashCode(): Int {
    var result = cardRef?.hashCode() ?: 0
    result = 31 * result + (authorizePath?.hashCode() ?: 0)
    result = 31 * result + paymentToken.hashCode()
    return result
  }

  override fun toString(): String {
    return "PaymentTokenAuthorizeEntity(cardRef=$cardRef, authorizePath=$authorizePath, " +
        "paymentToken=$paymentToken)"
  }

}
