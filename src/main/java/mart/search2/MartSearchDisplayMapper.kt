/*
 * Turns domain search results into display models for the screen. Absent strings and lists become
 * empty values, and number and flag fields pass through the orZero and orFalse helpers. Two public
 * methods are the entry points: toMartSearchKeyDisplay takes a page holding a list of shops, and
 * toMartSearchItemDisplay takes a page holding one shop. Both feed the same private chain, from
 * shop to overlays, products and each product's amount limit, so a field added to a shop or
 * product must be mapped in every path that builds one. The mapper keeps no state between calls.
 */
package mart.search2

import app.util2.orFalse
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import javax.inject.Inject
import overlay.model.OverlayData
import overlay2.OverlayDataDisplay

class MartSearchDisplayMapper @Inject constructor() {

    /**
     * Maps each shop in order, so the display list keeps the count and positions of the incoming
     * list. A null list becomes an empty one, so callers never get null. This path also copies the
     * rating score and the rating flag.
     */
    private fun toMarts(entities: List<MartSearchShop>?): List<MartSearchShopDisplay> {
        return entities?.map { item ->
            MartSearchShopDisplay(
                sortSequence = item.sortSequence.orZeroInt(),
                merchantId = item.merchantId.orZeroLong(),
                merchantName = item.merchantName.orEmpty(),
                shopId = item.shopId.orZeroLong(),
                shopName = item.shopName.orEmpty(),
                shopDescription = item.shopDescription.orEmpty(),
                shopCategoryName = item.shopCategoryName.orEmpty(),
                shopLatitude = item.shopLatitude.orEmpty(),
                shopLongitude = item.shopLongitude.orEmpty(),
                distance = item.distance.orEmpty(),
                shopPhoto = item.shopPhoto.orEmpty(),
                shopStatus = item.shopStatus,
                enableStatus = item.enableStatus.orEmpty(),
                overlay = item.overlay.toCategoryDisplayList(),
                productList = item.productList.toProductDisplayList(),
                ratingScore = item.ratingScore.orZero(),
                showRatingFlag = item.showRatingFlag.orFalse()
            )
        }.orEmpty()
    }

    /**
     * A null shop yields a MartSearchShopDisplay built from its constructor defaults, so the item
     * page always has a shop object. Its field list has to be kept in step with toMarts above.
     */
    private fun MartSearchShop?.toMartsDisplay(): MartSearchShopDisplay {
        val item = this ?: return MartSearchShopDisplay()
        // Rating fields keep the display defaults here
        return MartSearchShopDisplay(
            sortSequence = item.sortSequence.orZeroInt(),
            merchantId = item.merchantId.orZeroLong(),
            merchantName = item.merchantName.orEmpty(),
            shopId = item.shopId.orZeroLong(),
            shopName = item.shopName.orEmpty(),
            shopDescription = item.shopDescription.orEmpty(),
            shopCategoryName = item.shopCategoryName.orEmpty(),
            shopLatitude = item.shopLatitude.orEmpty(),
            shopLongitude = item.shopLongitude.orEmpty(),
            distance = item.distance.orEmpty(),
            shopPhoto = item.shopPhoto.orEmpty(),
            shopStatus = item.shopStatus,
            enableStatus = item.enableStatus.orEmpty(),
            overlay = item.overlay.toCategoryDisplayList(),
            productList = item.productList.toProductDisplayList()
        )
    }

    /**
     * Copies type, color and both text lines of each overlay unchanged. A null list becomes empty,
     * so a shop without overlays shows none.
     */
    private fun List<OverlayData>?.toCategoryDisplayList(): List<OverlayDataDisplay> {
        return this?.map { item ->
            OverlayDataDisplay(
                type = item.type,
                color = item.color,
                line1 = item.line1,
                line2 = item.line2
            )
        }.orEmpty()
    }

    /**
     * A null limit yields the display class's default instance rather than null, so each product
     * display carries a limit object. Present values are copied as they are.
     */
    private fun MartProductAmountLimit?.toProductAmountLimitDisplay(): MartProductAmountLimitDisplay {
        val item = this ?: return MartProductAmountLimitDisplay()
        return MartProductAmountLimitDisplay(
            isProductUnlimit = item.isProductUnlimit,
            purchasingAmountLimit = item.purchasingAmountLimit
        )
    }

    /**
     * Product fields are copied unchanged, with no defaults. The only changes are that the nested
     * amount limit is converted and a null list becomes empty.
     */
    private fun List<MartSearchProduct>?.toProductDisplayList(): List<MartSearchProductDisplay> {
        return this?.map { item ->
            MartSearchProductDisplay(
                productId = item.productId,
                productName = item.productName,
                productDescription = item.productDescription,
                productCapacity = item.productCapacity,
                productAmountLimit = item.productAmountLimit.toProductAmountLimitDisplay(),
                productPhoto = item.productPhoto,
                productPrice = item.productPrice,
                productStatus = item.productStatus,
                isOffline = item.isOffline,
                productCategoryId = item.productCategoryId,
                originalProductPrice = item.originalProductPrice,
                percentDiscountPrice = item.percentDiscountPrice
            )
        }.orEmpty()
    }

    /**
     * Maps a single-shop page. Its paging numbers and last-page flag go through the same helpers
     * as the list page below.
     */
    fun toMartSearchItemDisplay(martSearchItem: MartSearchItem): MartSearchItemDisplay {
        return MartSearchItemDisplay(
            mart = martSearchItem.mart.toMartsDisplay(),
            pageSize = martSearchItem.pageSize.orZeroInt(),
            pageNumber = martSearchItem.pageNumber.orZeroInt(),
            totalPage = martSearchItem.totalPage.orZeroInt(),
            lastPageFlag = martSearchItem.lastPageFlag.orFalse()
        )
    }

    /**
     * Maps a list page: the shops go through toMarts and the paging values through the same
     * helpers as the item page.
     */
    fun toMartSearchKeyDisplay(entity: MartSearchKey): MartSearchKeyDisplay {
        return MartSearchKeyDisplay(
            martList = toMarts(entity.martList),
            pageSize = entity.pageSize.orZeroInt(),
            pageNumber = entity.pageNumber.orZeroInt(),
            totalPage = entity.totalPage.orZeroInt(),
            lastPageFlag = entity.lastPageFlag.orFalse()
        )
    }
}
