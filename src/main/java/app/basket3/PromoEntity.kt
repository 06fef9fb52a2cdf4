package app.basket3

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, and each SerializedName key equals its property
 * name.
 */
data class PromoEntity(
  @SerializedName("promotionId")
  val promotionId: Int? = null,
  @SerializedName("promotionCode")
  val promotionCode: String? = null,
  @SerializedName("voucherCode")
  val voucherCode: String? = null,
  @SerializedName("promotionLink")
  val promotionLink: String? = null,
  @SerializedName("discountAmount")
  val discountAmount: Double? = null,
  @SerializedName("discountFor")
  val discountFor: String? = null,
  @SerializedName("note")
  val note: String? = null,
)
