/*
 * Converts the deserialized merchant landing entities into their model counterparts, field by
 * field. mapShopDetail is the entry point for a whole landing: it copies plain values directly and
 * hands each nested entity to its own mapper. mapShopEntity in turn fans out to the address, VAT
 * address, category and opening-hour mappers. Most single-object mappers build a model from null
 * values rather than returning null, while the list mappers pass a null list through as null,
 * except mapProducts. The class holds no state, so its methods can be called in any order.
 */
package app.merchant.model

import app.merchant.model2.DeliveryInfo2
import javax.inject.Inject
import mart.search2.MartProductAmountLimit
import mart.search2.MartProductAmountLimitEntity

class ShopDataMapper @Inject constructor() {

    /**
     * A null address still produces an Address with all five fields null, so callers always get an
     * object back.
     */
    fun mapAddress(address: AddressEntity?) = Address(
            addressDetail = address?.addressDetail,
            addressSubdistrict = address?.addressSubdistrict,
            addressDistrict = address?.addressDistrict,
            addressProvince = address?.addressProvince,
            addressPostalCode = address?.addressPostalCode
    )

    /**
     * Builds DeliveryInfo2 from the other model package; a null entity gives an instance whose
     * distance, duration and price are null.
     */
    fun mapLocation(location: DeliveryInfoEntity?) = DeliveryInfo2(
            distance = location?.distance,
            duration = location?.duration,
            price = location?.price
    )

    /**
     * The landing entity itself must be non-null, but any nested part may be missing. For example,
     * a null shop becomes a Shop whose plain fields are null, with an Address and a VatAddress
     * built from nulls, and null category and opening-hour lists.
     */
    fun mapShopDetail(entity: MartMerchantLandingEntity) = MartMerchantLanding(
            merchantId = entity.merchantId,
            merchantName = entity.merchantName,
            sharingShop = mapName(entity.sharingShop),
            shopCategory = entity.shopCategory,
            productTypes = mapOptions(entity.productTypes),
            merchantCostMDR = entity.merchantCostMDR,
            merchantCostDD = entity.merchantCostDD,
            merchantCostDS = entity.merchantCostDS,
            merchantCostGP = entity.merchantCostGP,
            merchantScbAccountNo = entity.merchantScbAccountNo,
            merchantScbAccountName = entity.merchantScbAccountName,
            merchantType = entity.merchantType,
            merchantStatus = entity.merchantStatus,
            merchantBusinessType = mapBusinessType(entity.merchantBusinessType),
            showPwpFlag = entity.showPwpFlag,
            pwpWording = entity.pwpWording,
            shop = mapShopEntity(entity.shop),
            enableStatus = entity.enableStatus,
            closeHourOfDay = entity.closeHourOfDay,
            openHourOfDay = entity.openHourOfDay,
            deliveryInfo = mapLocation(entity.deliveryInfo)
    )

    /**
     * A null entity gives a MerchantBusinessType with a null id and a null name.
     */
    fun mapBusinessType(it: MerchantBusinessTypeEntity?) = MerchantBusinessType(
            merchantBusinessTypeId = it?.merchantBusinessTypeId,
            merchantBusinessTypeName = it?.merchantBusinessTypeName
    )

    /**
     * Returns null, not an empty list, when the input is null; an empty input yields an empty
     * list, and the days keep the order they arrived in.
     */
    fun mapOpenHours(openHoursEntityList : List<OpenHoursEntity>?) = openHoursEntityList?.map {
        OpenHours(
                weekdayId = it.weekdayId,
                weekdayNameTH = it.weekdayNameTH,
                weekdayNameEN = it.weekdayNameEN,
                openHour = it.openHour,
                closeHour = it.closeHour,
                openHourStatus = it.openHourStatus
        )
    }

    fun mapLocalizedText(productAmountLimitEntity: MartProductAmountLimitEntity?): MartProductAmountLimit {
        // A missing limit gives the model's default-constructed value instead of null, so each
        // mapped Product carries a limit object.
        if (productAmountLimitEntity == null) {
            return MartProductAmountLimit()
        } else {
            return MartProductAmountLimit(
                    isProductUnlimit = productAmountLimitEntity.isProductUnlimit,
                    purchasingAmountLimit = productAmountLimitEntity.purchasingAmountLimit
            )
        }
    }

    /**
     * As with mapOpenHours, a null input gives a null output and item order is kept.
     */
    fun mapProductCategories(productCategories : List<ProductCategoriesEntity>?) = productCategories?.map {
        ProductCategories(
                productCategoryId = it.productCategoryId,
                productCategoryName = it.productCategoryName,
                productCategoryStatus = it.productCategoryStatus
        )
    }

    fun mapProducts(products : ProductListEntity?) : ProductList {
        return ProductList(
                products = products?.products?.map {
                    Product(
                            productId = it.productId,
                            productName = it.productName,
                            productDescription = it.productDescription,
                            productCapacity = it.productCapacity,
                            productAmountLimit = mapLocalizedText(it.productAmountLimit),
                            productPhoto = it.productPhoto,
                            productPrice = it.productPrice,
                            originalProductPrice = it.originalProductPrice,
                            percentDiscountPrice = it.percentDiscountPrice,
                            productStatus = it.productStatus,
                            isOffline = it.isOffline
                    )
                } ?: listOf(),
                totalItems = products?.totalItems
        )
    }

    /**
     * Passes arguments by position, so it relies on ProductTypes declaring the id before the name;
     * a null input returns null.
     */
    fun mapOptions(options : List<ProductTypesEntity>?) = options?.map { ProductTypes(it.productTypeId, it.productTypeName) }
    /**
     * Also positional, with the content first and then the URL; a null entity gives a SharingShop
     * holding two nulls.
     */
    fun mapName(name: SharingShopEntity?) = SharingShop(name?.sharingContent, name?.sharingUrl)
    /**
     * Each nested mapper accepts the null that shop?. yields when the shop is absent, so this
     * never fails on a missing shop.
     */
    fun mapShopEntity(shop: ShopEntity?) = Shop(
            shopId = shop?.shopId,
            shopName = shop?.shopName,
            shopDescription = shop?.shopDescription,
            shopPhoto = shop?.shopPhoto,
            shopPhoneNo = shop?.shopPhoneNo,
            shopLatitude = shop?.shopLatitude,
            shopLongitude = shop?.shopLongitude,
            shopLandmark = shop?.shopLandmark,
            branchCode = shop?.branchCode,
            shopEmail = shop?.shopEmail,
            shopEmailCC = shop?.shopEmailCC,
            shopStatus = shop?.shopStatus,
            favoriteStatus = shop?.favoriteStatus,
            address = mapAddress(shop?.address),
            vatAddress = mapVatAddress(shop?.vatAddress),
            productCategories = mapProductCategories(shop?.productCategories),
            openHours = mapOpenHours(shop?.openHours),
            ratingScore = shop?.ratingScore,
            formattedRatingTotal = shop?.formattedRatingTotal,
            showRatingFlag = shop?.showRatingFlag
    )

    /**
     * All eight fields are copied unchanged; a null entity gives a VatAddress made entirely of
     * nulls.
     */
    fun mapVatAddress(entity: VatAddressEntity?) = VatAddress(
            vatAddressBranchNo = entity?.vatAddressBranchNo,
            vatAddressName = entity?.vatAddressName,
            vatAddressTaxId = entity?.vatAddressTaxId,
            vatAddressDetail = entity?.vatAddressDetail,
            vatAddressSubdistrict = entity?.vatAddressSubdistrict,
            vatAddressDistrict = entity?.vatAddressDistrict,
            vatAddressProvince = entity?.vatAddressProvince,
            vatAddressPostalCode = entity?.vatAddressPostalCode
    )
}
