/*
 * Turns nullable merchant-landing and product models into display models, replacing most missing
 * values with empty strings, zeros or false. mapDetail is the entry point for a whole landing
 * response and fans out to the extension mappers below for each nested object. mapShopPage and
 * mapShopPaging build product display items, either for one page or for a paged stream. mapActive
 * then wraps paged items with an active flag that depends on a shop status. ShopMapper itself
 * declares no fields, so its calls need no particular order.
 */
package app.merchant.model

import androidx.paging.PagingData
import androidx.paging.map
import app.common.enums.FavoriteAction
import app.merchant.model2.DeliveryInfo2
import app.util3.booleanOrTrue
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import javax.inject.Inject
import mart.search2.MartProductAmountLimit
import mart.search2.MartProductAmountLimitDisplay
import th.co.selrira.common.mapper.MapValueReader

class ShopMapper @Inject constructor() : MapValueReader() {

    companion object;

    // Begin mapping function for search shop data
    fun mapDetail(entity: MartMerchantLanding): MartMerchantLandingDisplay {
        // Null id, name and string fields become 0L or empty strings, and a missing showPwpFlag
        // becomes false. Cost, type, status, enable and hour fields are passed through as they
        // are.
        return MartMerchantLandingDisplay(
            entity.merchantId ?: 0L,
            entity.merchantName.orEmpty(),
            entity.sharingShop.mapName(),
            entity.shopCategory.orEmpty(),
            entity.productTypes.mapTags(),
            entity.merchantCostMDR,
            entity.merchantCostDD,
            entity.merchantCostDS,
            entity.merchantCostGP,
            entity.merchantScbAccountNo.orEmpty(),
            entity.merchantScbAccountName.orEmpty(),
            entity.merchantType,
            entity.merchantStatus,
            entity.merchantBusinessType.mapContact(),
            entity.showPwpFlag ?: false,
            entity.pwpWording.orEmpty(),
            entity.shop.mapShop(),
            entity.enableStatus,
            entity.closeHourOfDay,
            entity.openHourOfDay,
            entity.deliveryInfo.mapSummary()
        )
    }

    /**
     * These extensions are members of ShopMapper, so code outside the class needs a mapper in
     * scope, for example with(mapper), to call them. A null Address yields five empty strings.
     */
    fun Address?.mapAddress() = AddressDisplay(
        this?.addressDetail.orEmpty(),
        this?.addressSubdistrict.orEmpty(),
        this?.addressDistrict.orEmpty(),
        this?.addressProvince.orEmpty(),
        this?.addressPostalCode.orEmpty()
    )

    /**
     * Missing distance and duration become empty strings and a missing price becomes 0, so a null
     * DeliveryInfo2 still gives a summary object.
     */
    fun DeliveryInfo2?.mapSummary() = DeliveryInfoDisplay(
        this?.distance.orEmpty(),
        this?.duration.orEmpty(),
        this?.price ?: 0
    )

    fun isActive(data: ProductDisplay, status: String?): Boolean {
        // Both conditions must hold, and the status comparison is exact, so a null or lowercase
        // "active" status always yields false.
        return !data.isOffline.booleanOrTrue() && status == "ACTIVE"
    }

    /**
     * A null business type yields a display whose id and name are both empty strings.
     */
    fun MerchantBusinessType?.mapContact() = MerchantBusinessTypeDisplay(
        this?.merchantBusinessTypeId.orEmpty(),
        this?.merchantBusinessTypeName.orEmpty()
    )
    /**
     * The mapping runs lazily on each item of the stream, every item is checked against the same
     * status, and the third argument is always 0.
     */
    fun mapActive(data: PagingData<ProductDisplay>, status: String?) = data.map {
        MerchantProductDisplay(it, isActive(it, status), 0)
    }
    // End mapping function for search shop data


    // Begin mapping function for shop data
    fun Shop?.mapShop() = ShopDisplay(
        this?.shopId ?: 0L,
        this?.shopName.orEmpty(),
        this?.shopDescription.orEmpty(),
        this?.shopPhoto.orEmpty(),
        this?.shopPhoneNo.orEmpty(),
        this?.shopLatitude.orEmpty(),
        this?.shopLongitude.orEmpty(),
        this?.shopLandmark.orEmpty(),
        this?.branchCode.orEmpty(),
        this?.shopEmail.orEmpty(),
        this?.shopEmailCC.orEmpty(),
        this?.shopStatus.orEmpty(),
        this?.favoriteStatus ?: FavoriteAction.UNKNOWN.name,
        this?.address.mapAddress(),
        this?.vatAddress.mapVat(),
        this?.productCategories.mapCategories(),
        this?.openHours.mapHours(),
        this?.ratingScore ?: 0.0,
        this?.formattedRatingTotal.orEmpty(),
        this?.showRatingFlag ?: false
    )

    /**
     * Unlike the other mappers here, this keeps null content and URL as null instead of
     * substituting empty strings.
     */
    fun SharingShop?.mapName() = SharingShopDisplay(
        this?.sharingContent,
        this?.sharingUrl
    )

    /**
     * A null VatAddress still yields a display, with all eight fields set to empty strings.
     */
    fun VatAddress?.mapVat() = VatAddressDisplay(
        this?.vatAddressBranchNo.orEmpty(),
        this?.vatAddressName.orEmpty(),
        this?.vatAddressTaxId.orEmpty(),
        this?.vatAddressDetail.orEmpty(),
        this?.vatAddressSubdistrict.orEmpty(),
        this?.vatAddressDistrict.orEmpty(),
        this?.vatAddressProvince.orEmpty(),
        this?.vatAddressPostalCode.orEmpty()
    )

    fun List<ProductTypes>?.mapTags() : List<ProductTypesDisplay> {
        // The guard handles the null receiver; an empty list would map to an empty list anyway.
        if (this.isNullOrEmpty()) return emptyList()
        return this.map { ProductTypesDisplay(
            it.productTypeId ?: 0,
            it.productTypeName.orEmpty()
        )}
    }

    fun List<OpenHours>?.mapHours(): List<OpenHoursDisplay> {
        if (this.isNullOrEmpty()) return emptyList()
        return this.map {
            // Weekday id defaults to 0, and the last flag is true only when openHourStatus is
            // exactly "OPEN", so "CLOSE", "open" or null give false.
            OpenHoursDisplay(
                it.weekdayId ?: 0,
                it.weekdayNameTH.orEmpty(),
                it.weekdayNameEN.orEmpty(),
                it.openHour.orEmpty(),
                it.closeHour.orEmpty(),
                it.openHourStatus == "OPEN"
            ) }
    }

    fun MartProductAmountLimit?.mapPair(): MartProductAmountLimitDisplay {
        // run returns the constructed display for a non-null receiver, so only a null receiver
        // reaches the elvis branch, which uses the display's default constructor.
        return this?.run {
            MartProductAmountLimitDisplay(
                this.isProductUnlimit,
                this.purchasingAmountLimit
            )
        } ?: kotlin.run {
            MartProductAmountLimitDisplay()
        }
    }

    fun MartProductAmountLimitDisplay?.mapPairReverse(): MartProductAmountLimit {
        // Copies the same two fields back as mapPair, but a null display becomes a default
        // MartProductAmountLimit, so null never survives the round trip.
        return this?.run {
            MartProductAmountLimit(
                this.isProductUnlimit,
                this.purchasingAmountLimit
            )
        } ?: kotlin.run {
            MartProductAmountLimit()
        }
    }

    fun List<ProductCategories>?.mapCategories() : List<ProductCategoriesDisplay> {
        if (this.isNullOrEmpty()) return emptyList()
        // Id defaults to 0, while name and status default to empty strings.
        return this.map { ProductCategoriesDisplay(
            it.productCategoryId ?: 0,
            it.productCategoryName.orEmpty(),
            it.productCategoryStatus.orEmpty()
        ) }
    }

    fun mapShopPage(data: ProductList) = ProductListDisplay(
        data.products?.map {
            // The status flag is true only for exactly "ACTIVE", so "INACTIVE" or null give false.
            // Keep this construction identical to mapShopPaging's.
            ProductDisplay(
                it.productId.orZeroLong(),
                it.productName.orEmpty(),
                it.productDescription.orEmpty(),
                it.productCapacity.orEmpty(),
                it.productAmountLimit.mapPair(),
                it.productPhoto.orEmpty(),
                it.productPrice.orZero(),
                it.originalProductPrice,
                it.percentDiscountPrice,
                it.productStatus == "ACTIVE",
                it.isOffline.booleanOrTrue()
            )
        }.orEmpty(),
        data.totalItems.orZeroInt()
    )

    fun mapShopPaging(paging: PagingData<Product>) = paging.map {
        // Applies the same per-field mapping as mapShopPage, but lazily per paged item. Edit both
        // copies together so products look alike on either path.
        ProductDisplay(
            it.productId.orZeroLong(),
            it.productName.orEmpty(),
            it.productDescription.orEmpty(),
            it.productCapacity.orEmpty(),
            it.productAmountLimit.mapPair(),
            it.productPhoto.orEmpty(),
            it.productPrice.orZero(),
            it.originalProductPrice,
            it.percentDiscountPrice,
            it.productStatus == "ACTIVE",
            it.isOffline.booleanOrTrue()
        )
    }
    // End mapping function for shop data
}
