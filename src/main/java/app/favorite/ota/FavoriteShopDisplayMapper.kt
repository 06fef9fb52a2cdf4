/*
 * Turns a FavoriteShop into a FavoriteShopDisplay for the UI without holding state. Each shop's
 * nullable fields get fixed defaults, its status decides isShopActive, and its overlays are copied
 * to OverlayDataDisplay. Pagination nulls become zero or false.
 */
package app.favorite.ota

import app.pagination.PaginationDisplay
import app.pagination.PaginationValues
import app.util3.booleanOrFalse
import app.util3.orZero
import javax.inject.Inject
import overlay.model.OverlayData
import app.deliverypoint.OverlayDataDisplay
import th.co.selrira.common.mapper.MapValueReader

class FavoriteShopDisplayMapper @Inject constructor() : MapValueReader() {

    companion object

    fun map(data: FavoriteShop): FavoriteShopDisplay {
        return FavoriteShopDisplay(
            mapShops(data.shopsList),
            mapPagination(data.pagination)
        )
    }

    private fun mapShops(shops: List<FavoriteShopData>): List<FavoriteShopDataDisplay> {
        return shops.map { shop ->
            mapShop(shop)
        }
    }

    private fun mapShop(shop: FavoriteShopData): FavoriteShopDataDisplay {
        // Null ids and a null sortSequence become 0, and null strings become empty, so a shop with
        // no shopId still yields a display item with shopId 0.
        return FavoriteShopDataDisplay(
            shop.sortSequence ?: 0,
            shop.merchantId ?: 0L,
            shop.shopId ?: 0L,
            shop.shopName.orEmpty(),
            shop.shopDescription.orEmpty(),
            shop.shopPhoto.orEmpty(),
            shop.distance.orEmpty(),
            shop.ratingScore.orZero(),
            shop.showRatingFlag.booleanOrFalse(),
            shop.enableStatus.orEmpty(),
            isActive(shop.enableStatus),
            mapOverlays(shop.overlay)
        )
    }

    /**
     * Only the exact, case-sensitive string ACTIVE counts as active; "active", an empty string and
     * null all give false.
     */
    private fun isActive(enableStatus: String?): Boolean {
        return enableStatus == "ACTIVE"
    }

    /**
     * Null and empty lists both give an empty list, so the display item never holds a null overlay
     * list. Only type, color, line1 and line2 are copied.
     */
    private fun mapOverlays(overlays: List<OverlayData>?): List<OverlayDataDisplay> {
        if (overlays.isNullOrEmpty()) {
            return emptyList()
        }

        return overlays.map { overlay ->
            OverlayDataDisplay().apply {
                type = overlay.type.orEmpty()
                color = overlay.color.orEmpty()
                line1 = overlay.line1.orEmpty()
                line2 = overlay.line2.orEmpty()
            }
        }
    }

    private fun mapPagination(pagination: PaginationValues): PaginationDisplay {
        return PaginationDisplay(
            pagination.currentPage ?: 0,
            pagination.pageSize ?: 0,
            pagination.hasNextPage ?: false,
            pagination.hasPreviousPage ?: false
        )
    }
}
