/*
 * Read-only card reference filled by Gson from the JSON key "cardRef". It stays null when the key
 * is absent, and two instances are equal exactly when their cardRef values match.
 */
package app.order.model3

import com.google.gson.annotations.SerializedName

class PaymentStatusAuthorizeEntity {

  @SerializedName("cardRef")
  val cardRef: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentStatusAuthorizeEntity) {
      return false
    }

    if (cardRef != other.cardRef) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    return cardRef?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "PaymentStatusAuthorizeEntity(cardRef=$cardRef)"
  }

}
