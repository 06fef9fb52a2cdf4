/*
 * Converts sponsored-shop entities into shops models, replacing missing values with defaults
 * through orEmpty, orZero and orZeroInt. mapCategory combines the section name with the list from
 * mapProducts, which calls mapItems for each shop's overlay.
 */
package app.mapper

import app.ads.model.OverlayEntity
import app.ads.model.ShopsListEntity
import app.ads.model.SponsoredShopListEntity
import app.util3.booleanOrFalse
import app.util3.orZero
import app.util3.orZeroInt
import javax.inject.Inject
import shops.ItemModel
import shops.ShopsList
import shops.SponsoredShops

class TermsMapper @Inject constructor() {

    fun mapCategory(entity: SponsoredShopListEntity) =
        SponsoredShops(entity.sectionName.orEmpty(), mapProducts(entity.shopsList))

    /**
     * The list!! throws NullPointerException when the list is null, so a SponsoredShopListEntity
     * without shopsList makes mapCategory throw, while mapItems accepts null.
     */
    fun mapProducts(list: List<ShopsListEntity>?): List<ShopsList> =
        list!!.map {
            it.run {
                // The arguments are positional and must follow the ShopsList constructor order,
                // and the coordinates and distance stay as strings, defaulting to empty.
                ShopsList(
                    objectName.orEmpty(),
                    sortSequence.orZeroInt(),
                    merchantID.orZeroInt(),
                    merchantName.orEmpty(),
                    shopID.orZeroInt(),
                    shopName.orEmpty(),
                    shopDescription.orEmpty(),
                    shopLatitude.orEmpty(),
                    shopLongitude.orEmpty(),
                    shopPhoto.orEmpty(),
                    shopStatus.orEmpty(),
                    distance.orEmpty(),
                    duration.orZeroInt(),
                    enableStatus.orEmpty(),
                    mapItems(overlay),
                    ratingScore.orZero(),
                    showRatingFlag.booleanOrFalse()
                )
            }
        }

    /**
     * Null and empty lists both become an empty list: takeUnless turns an empty list into null,
     * ?.run skips the mapping, and orEmpty supplies emptyList().
     */
    fun mapItems(list: List<OverlayEntity>?) =
        list.takeUnless {
            it.isNullOrEmpty()
        }?.run {
            map { overlay ->
                ItemModel(
                    overlay.color.orEmpty(),
                    overlay.type.orEmpty(),
                    overlay.line1.orEmpty(),
                    overlay.line2.orEmpty()
                )
            }
        }.orEmpty()
}
