/*
 * Holds a mutable card reference that defaults to an empty string; equality and hash depend only
 * on cardRef, and null hashes to 0.
 */
package app.order.model3

class PaymentStatusAuthorize(var cardRef: String? = "") {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentStatusAuthorize) {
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
    return "PaymentStatusAuthorize(cardRef=$cardRef)"
  }

}
