/*
 * Turns a deserialized favorite-shop response into the FavoriteShop model. toShopList splits the
 * entity into its shop list and its pagination block and hands each to a private helper. Each shop
 * is copied field by field into a new FavoriteShopData, in the same order, and its overlay tags
 * are converted one by one. The mapper keeps no state, so one injected instance can be reused for
 * any number of calls.
 */
package app.favorite.ota

import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import overlay.model.OverlayData
import overlay.model.OverlayDataEntity
import javax.inject.Inject

class FavoriteShopMapper2 @Inject constructor() {

    fun toShopList(entity: FavoriteShopEntity): FavoriteShop {
        return FavoriteShop(
            shopsList = mapShops(entity.shopsList),
            pagination = mapPagination(entity.pagination)
        )
    }

    private fun mapShops(shopsList: List<FavoriteShopDto>): List<FavoriteShopData> {
        return shopsList.map { shop ->
            FavoriteShopData().apply {
                sortSequence = shop.sortSequence
                merchantId = shop.merchantId
                shopId = shop.shopId
                shopName = shop.shopName
                shopDescription = shop.shopDescription
                shopPhoto = shop.shopPhoto
                distance = shop.distance
                ratingScore = shop.ratingScore
                showRatingFlag = shop.showRatingFlag
                enableStatus = shop.enableStatus
                // Overlay tags go through mapTags, so a shop with a null overlay list keeps
                // overlay null instead of getting an empty list.
                overlay = mapTags(shop.overlay)
            }
        }
    }

    /**
     * A null tag list returns null, and an empty list returns an empty list; each tag becomes a
     * new OverlayData with type, color and both text lines copied.
     */
    private fun mapTags(tags: List<OverlayDataEntity>?): List<OverlayData>? {
        return tags?.map { tag ->
            OverlayData().apply {
                type = tag.type
                color = tag.color
                line1 = tag.line1
                line2 = tag.line2
            }
        }
    }

    /**
     * Builds PaginationValues from four values only: current page, page size and the
     * next/previous-page flags.
     */
    private fun mapPagination(pagination: PaginationEntity): PaginationValues {
        return PaginationValues(
            currentPage = pagination.currentPage,
            pageSize = pagination.pageSize,
            hasNextPage = pagination.hasNextPage,
            hasPreviousPage = pagination.hasPreviousPage
        )
    }
}
