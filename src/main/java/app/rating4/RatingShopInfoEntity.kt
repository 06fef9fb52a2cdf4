/*
 * Holds the shop details parsed by Gson; the mapper copies both fields into RatingShopInfo.
 */
package app.rating4

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class RatingShopInfoEntity(
  @field:SerializedName("shopName")
  val shopName: String,
  @field:SerializedName("shopPhotoUrl")
  val shopPhotoUrl: String
) : BaseEntity()
