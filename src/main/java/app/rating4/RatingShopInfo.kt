/*
 * Shop name and photo URL for display; the URL may be null but defaults to empty.
 */
package app.rating4

data class RatingShopInfo(
  val shopName: String = "",
  val shopPhotoUrl: String? = ""
)
