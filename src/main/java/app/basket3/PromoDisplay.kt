/*
 * Carries promotion details as a parcelable display model, with the same fields as Promo except
 * note. Equality and hash cover all six fields, and the creator rebuilds an instance by reading
 * the parcel in the exact order writeToParcel wrote it.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

class PromoDisplay(
  val promotionId: Int? = null,
  val promotionCode: String? = null,
  val voucherCode: String? = null,
  val promotionLink: String? = null,
  val discountAmount: Double? = null,
  val discountFor: String? = null,
) : BaseModel() {


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromoDisplay) return false

    if (promotionId != other.promotionId) return false
    if (promotionCode != other.promotionCode) return false
    if (voucherCode != other.voucherCode) return false
    if (promotionLink != other.promotionLink) return false
    if (discountAmount != other.discountAmount) return false
    if (discountFor != other.discountFor) return false

    return true
  }

  override fun hashCode(): Int {
    // A 31-multiplier fold over the fields in declaration order; a null field adds 0, matching the
    // null-safe comparisons in equals.
    var result = promotionId?.hashCode() ?: 0
    result = 31 * result + (promotionCode?.hashCode() ?: 0)
    result = 31 * result + (voucherCode?.hashCode() ?: 0)
    result = 31 * result + (promotionLink?.hashCode() ?: 0)
    result = 31 * result + (discountAmount?.hashCode() ?: 0)
    result = 31 * result + (discountFor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PromoDisplay(promotionId=$promotionId, promotionCode=$promotionCode, voucherCode=$voucherCode, promotionLink=$promotionLink, discountAmount=$discountAmount, discountFor=$discountFor)"
  }

  override fun writeToParcel(out: Parcel, flags: Int)  {
    // Nullable numbers are written as a presence flag followed by the value
    if (this.promotionId == null) {
      // A 0 flag means no value follows, so the reader must not read one; for example, promotionId
      // 5 writes 1 then 5, while null writes only 0.
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(requireNotNull(promotionId))
    }
    out.writeString(promotionCode)
    out.writeString(voucherCode)
    out.writeString(promotionLink)
    if (this.discountAmount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(requireNotNull(discountAmount))
    }
    out.writeString(discountFor)
  }

  class PromoDisplayCreator : Parcelable.Creator<PromoDisplay> {
    /**
     * Arguments follow the write order of writeToParcel, and each flag is read before its value,
     * so reordering either side would shift every later field.
     */
    override fun createFromParcel(parcel: Parcel): PromoDisplay = PromoDisplay(
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readDouble(),
      parcel.readString(),
    )
    /**
     * Used for creating typed arrays of this model; every slot starts as null.
     */
    override fun newArray(size: Int): Array<PromoDisplay?> = arrayOfNulls(size)
  }

  companion object {
    @kotlin.jvm.JvmField val CREATOR: Parcelable.Creator<PromoDisplay> = PromoDisplayCreator()
  }
}
