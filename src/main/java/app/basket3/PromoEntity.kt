package app.basket3

import json.SerializedName2

/**
 * Every field is nullable with a null default, and each SerializedName2 key equals its property
 * name.
 */
data class PromoEntity(
  @SerializedName2("promotionId")
  val promotionId: Int? = null,
  @SerializedName2("promotionCode")
  val promotionCode: String? = null,
  @SerializedName2("voucherCode")
  val voucherCode: String? = null,
  @SerializedName2("promotionLink")
  val promotionLink: String? = null,
  @SerializedName2("discountAmount")
  val discountAmount: Double? = null,
  @SerializedName2("discountFor")
  val discountFor: String? = null,
  @SerializedName2("note")
  val note: String? = null,
)
