/*
 * Describes one shop entry in a listing.
 */
package shops

/**
 * Coordinates and distance are kept as strings, while duration is an Int and ratingScore a Double.
 */
data class ShopsList(
	val objectName: String,
	val sortSequence: Int,
	val merchantID: Int,
	val merchantName: String,
	val shopID: Int,
	val shopName: String,
	val shopDescription:  String,
	val shopLatitude: String,
	val shopLongitude: String,
	val shopPhoto: String,
	val shopStatus: String,
	val distance: String,
	val duration: Int,
	val enableStatus: String,
	val overlay: List<ItemModel>,
	val ratingScore: Double,
	val showRatingFlag: Boolean
)
