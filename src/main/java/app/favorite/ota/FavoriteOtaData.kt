/*
 * Holds one favorite product's values before display mapping; its nullable fields and promotions
 * may be absent, and FavoriteOtaMapper gives them defaults.
 */
package app.favorite.ota

import overlay.model.OtaOverlayData

class FavoriteOtaData(
    val serviceName: String,
    val productId: String,
    val sortSequence: Int,
    val productName: String,
    val productImage: String,
    val cityId: String?,
    val countryId: String?,
    val displayLocationName: String,
    val supplierId: String?,
    val pickupLocation: String?,
    val returnLocation: String?,
    val pickupCounter: String?,
    val returnCounter: String?,
    val promotionList: List<OtaOverlayData>?,
)
