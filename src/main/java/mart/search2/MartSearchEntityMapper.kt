/*
 * Converts Gson-bound response entities into domain models, the step before
 * MartSearchDisplayMapper. It has the same layout as that mapper: one public entry point for a
 * page with a shop list, one for a page with a single shop, and both feed a shared private chain
 * from shop to overlays, products and amount limit. Unlike the display step, it keeps most nulls:
 * absent lists stay null and scalar fields are copied as they are, so defaults are applied later.
 * It holds no state.
 */
package mart.search2

import app.util3.orZero
import app.util3.orZeroInt
import javax.inject.Inject
import overlay.model.OverlayData
import overlay.model.OverlayDataEntity

class MartSearchEntityMapper @Inject constructor() {

    /**
     * A null list stays null rather than becoming empty. Each shop is copied field by field and
     * keeps its position in the list.
     */
    private fun List<MartSearchShopEntity>?.toMarts(): List<MartSearchShop>? {
        return this?.map { item ->
            MartSearchShop(
                sortSequence = item.sortSequence,
                merchantId = item.merchantId,
                merchantName = item.merchantName,
                shopId = item.shopId,
                shopName = item.shopName,
                shopDescription = item.shopDescription,
                shopCategoryName = item.shopCategoryName,
                shopLatitude = item.shopLatitude,
                shopLongitude = item.shopLongitude,
                distance = item.distance,
                shopPhoto = item.shopPhoto,
                shopStatus = item.shopStatus,
                enableStatus = item.enableStatus,
                overlay = item.overlay.toCategories(),
                productList = item.productList.toProducts(),
                ratingScore = item.ratingScore,
                showRatingFlag = item.showRatingFlag
            )
        }
    }

    /**
     * A null shop becomes a MartSearchShop built from its constructor defaults instead of null.
     * This single-shop path copies ratingScore and showRatingFlag as well.
     */
    private fun MartSearchShopEntity?.toMart(): MartSearchShop {
        val item = this ?: return MartSearchShop()
        return MartSearchShop(
            sortSequence = item.sortSequence,
            merchantId = item.merchantId,
            merchantName = item.merchantName,
            shopId = item.shopId,
            shopName = item.shopName,
            shopDescription = item.shopDescription,
            shopCategoryName = item.shopCategoryName,
            shopLatitude = item.shopLatitude,
            shopLongitude = item.shopLongitude,
            distance = item.distance,
            shopPhoto = item.shopPhoto,
            shopStatus = item.shopStatus,
            enableStatus = item.enableStatus,
            overlay = item.overlay.toCategories(),
            productList = item.productList.toProducts(),
            ratingScore = item.ratingScore,
            showRatingFlag = item.showRatingFlag
        )
    }

    /**
     * Copies overlay type, color and text lines into OverlayData. A null list stays null.
     */
    private fun List<OverlayDataEntity>?.toCategories(): List<OverlayData>? {
        return this?.map { item ->
            OverlayData(
                type = item.type,
                color = item.color,
                line1 = item.line1,
                line2 = item.line2
            )
        }
    }

    /**
     * Returns a default limit for a null entity, so every mapped product carries a non-null limit
     * object.
     */
    private fun MartProductAmountLimitEntity?.toProductAmountLimit(): MartProductAmountLimit {
        val item = this ?: return MartProductAmountLimit()
        return MartProductAmountLimit(
            isProductUnlimit = item.isProductUnlimit,
            purchasingAmountLimit = item.purchasingAmountLimit
        )
    }

    private fun List<MartSearchProductEntity>?.toProducts(): List<MartSearchProduct>? {
        return this?.map { item ->
            MartSearchProduct(
                productId = item.productId,
                productName = item.productName,
                productDescription = item.productDescription,
                productCapacity = item.productCapacity,
                productAmountLimit = item.productAmountLimit.toProductAmountLimit(),
                productPhoto = item.productPhoto,
                productPrice = item.productPrice,
                productStatus = item.productStatus,
                isOffline = item.isOffline,
                productCategoryId = item.productCategoryId,
                originalProductPrice = item.originalProductPrice?.toDouble().orZero(),
                percentDiscountPrice = item.percentDiscountPrice?.toInt().orZeroInt()
            )
        }
    }

    /**
     * Paging values pass through unchanged, nulls included. Defaults for them are applied later,
     * in the display mapper.
     */
    fun toMartSearchKey(entity: MartSearchKeyEntity): MartSearchKey {
        return MartSearchKey(
            martList = entity.martList.toMarts(),
            pageSize = entity.pageSize,
            pageNumber = entity.pageNumber,
            totalPage = entity.totalPage,
            lastPageFlag = entity.lastPageFlag
        )
    }

    /**
     * Same as the list page for a single-shop page. The shop is never null after toMart.
     */
    fun toMartSearchItem(entity: MartSearchItemEntity): MartSearchItem {
        return MartSearchItem(
            mart = entity.mart.toMart(),
            pageSize = entity.pageSize,
            pageNumber = entity.pageNumber,
            totalPage = entity.totalPage,
            lastPageFlag = entity.lastPageFlag
        )
    }

}
