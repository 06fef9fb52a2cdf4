/*
 * Holds the card details and payment token used to proceed with a payment, and moves them between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the seven
 * fields in the same order, with each nullable Int sent as a presence flag followed by its value.
 * The framework finds the CREATOR field to rebuild instances, and equals, hashCode and toString
 * cover all seven fields.
 */
package app.order.model3

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

class PaymentProceedTransactionRequest(
  val paymentToken: String? = "",
  private val channelCode: String? = "CC",
  val cardNo: String? = "",
  val expiryMonth: Int? = 0,
  val expiryYears: Int? = 0,
  val securityCode: String? = "",
  val email: String? = ""
) : BaseModel() {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PaymentProceedTransactionRequest> =
        PaymentProceedTransactionRequestCreator()

  }

  class PaymentProceedTransactionRequestCreator :
      Parcelable.Creator<PaymentProceedTransactionRequest> {

    override fun createFromParcel(parcel: Parcel): PaymentProceedTransactionRequest {
      // Reads in writeToParcel's order. For each expiry field the first int is a flag: 0 gives
      // null and no second int is read, while any other flag reads the next int as the value, so
      // the pair 1,7 becomes 7.
      return PaymentProceedTransactionRequest(
          parcel.readString(), parcel.readString(), parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(), parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PaymentProceedTransactionRequest?> {
      return arrayOfNulls(size)
    }

  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentProceedTransactionRequest) {
      return false
    }

    if (paymentToken != other.paymentToken) {
      return false
    }

    if (channelCode != other.channelCode) {
      return false
    }

    if (cardNo != other.cardNo) {
      return false
    }

    if (expiryMonth != other.expiryMonth) {
      return false
    }

    if (expiryYears != other.expiryYears) {
      return false
    }

    if (securityCode != other.securityCode) {
      return false
    }

    if (email != other.email) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result: Int = paymentToken?.hashCode() ?: 0
    // channelCode.hashCode() uses Kotlin's nullable extension, so null gives 0, as on the other
    // lines.
    result = 31 * result + channelCode.hashCode()
    result = 31 * result + (cardNo?.hashCode() ?: 0)
    result = 31 * result + (expiryMonth?.hashCode() ?: 0)
    result = 31 * result + (expiryYears?.hashCode() ?: 0)
    result = 31 * result + (securityCode?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PaymentProceedTransactionRequest(paymentToken=$paymentToken, " +
        "channelCode=$channelCode, cardNo=$cardNo, expiryMonth=$expiryMonth, " +
        "expiryYears=$expiryYears, securityCode=$securityCode, email=$email)"
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(paymentToken)
    out.writeString(channelCode)
    out.writeString(cardNo)
    // Null writes only 0, and a value such as 12 writes 1 then 12, which matches the two-int read
    // in createFromParcel.
    if (expiryMonth == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(expiryMonth)
    }
    if (expiryYears == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(expiryYears)
    }
    out.writeString(securityCode)
    out.writeString(email)
  }

}
