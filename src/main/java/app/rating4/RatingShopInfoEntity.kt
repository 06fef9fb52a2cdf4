package app.rating4

import app.entity3.BaseEntity
import json.JsonName

/**
 * Both fields are declared non-null. The mapper copies them into RatingShopInfo as they are.
 */
data class RatingShopInfoEntity(
  @field:JsonName("shopName")
  val shopName: String,
  @field:JsonName("shopPhotoUrl")
  val shopPhotoUrl: String
) : BaseEntity()
