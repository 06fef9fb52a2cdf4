/*
 * Turns the merchant landing entity into the LandingMerchant model. toLandingMerchant copies the
 * flat fields across unchanged and passes the nested shop to toShop, which passes each menu
 * category to toMenuCategories. A nested object or list is mapped only when it is present, so a
 * missing part stays null in the model and does not become an empty value. Menu categories and
 * menus have their null entries dropped before mapping and come back as mutable lists; open hours
 * come back as a mutable list without that filtering.
 */
package factory.noarg

import app.merchant.model2.Address
import app.merchant.model2.DeliveryInfo2
import app.merchant.model2.FoodCategory
import app.merchant.model2.LandingMerchant
import app.merchant.model2.Menu
import app.merchant.model2.MenuCategories
import app.merchant.model2.MenuCategoryType
import app.merchant.model2.NationFoodCategories
import app.merchant.model2.OpenHours
import app.merchant.model2.SharingShop
import app.merchant.model2.Shop
import app.model5.LandingMerchantEntity
import app.model5.MenuCategoriesEntity
import app.model5.ShopEntity
import javax.inject.Inject

/** Maps the merchant page's response (landing/v1/landing/merchant) to its model, field by field. */
class LandingMerchantMapper @Inject constructor() {

    /**
     * The costs, account, type, status, hour and PWP fields are copied unchanged, so their types
     * and nullability follow the entity. Food and nation category lists are mapped entry by entry
     * with no null filtering, and the shop, delivery info and sharing parts are mapped only when
     * they are non-null.
     */
    fun toLandingMerchant(entity: LandingMerchantEntity): LandingMerchant = LandingMerchant(
        merchantId = entity.merchantId,
        merchantName = entity.merchantName,
        shopCategory = entity.shopCategory,
        foodCategories = entity.foodCategories?.map { FoodCategory(it.foodCategoryId, it.foodCategoryNameTH, it.foodCategoryNameEN) },
        nationFoodCategories = entity.nationFoodCategories?.map {
            // The arguments are positional, so they depend on the constructor's parameter order of
            // id, Thai name and English name.
            NationFoodCategories(it.nationFoodCategoryId, it.nationFoodCategoryNameTH, it.nationFoodCategoryNameEN)
        },
        merchantCostMDR = entity.merchantCostMDR,
        merchantCostLS = entity.merchantCostLS,
        merchantCostDD = entity.merchantCostDD,
        merchantCostDS = entity.merchantCostDS,
        merchantScbAccountNo = entity.merchantScbAccountNo,
        merchantScbAccountName = entity.merchantScbAccountName,
        merchantType = entity.merchantType,
        merchantStatus = entity.merchantStatus,
        shop = entity.shop?.let(::toShop),
        enableStatus = entity.enableStatus,
        closeHourOfDay = entity.closeHourOfDay,
        openHourOfDay = entity.openHourOfDay,
        deliveryInfo = entity.deliveryInfo?.let { DeliveryInfo2(it.distance, it.duration, it.price) },
        sharingShop = entity.sharingShop?.let { SharingShop(it.sharingUrl, it.sharingContent) },
        showPwpFlag = entity.showPwpFlag,
        pwpWording = entity.pwpWording
    )

    /**
     * This is reached only through shop?.let, so shop is never null here. A missing address, menu
     * category list or open hours list stays null.
     */
    private fun toShop(shop: ShopEntity) = Shop(
        shopName = shop.shopName,
        shopDescription = shop.shopDescription,
        shopPhotoUrl = shop.shopPhotoUrl,
        shopPhoneNo = shop.shopPhoneNo,
        shopLatitude = shop.shopLatitude,
        shopLongitude = shop.shopLongitude,
        shopLandmark = shop.shopLandmark,
        branchCode = shop.branchCode,
        shopStatus = shop.shopStatus,
        address = shop.address?.let {
            // The arguments are positional: detail, subdistrict, district, province, postal code.
            Address(it.addressDetail, it.addressSubdistrict, it.addressDistrict, it.addressProvince, it.addressPostalCode)
        },
        menuCategories = shop.menuCategories?.filterNotNull()?.map(::toMenuCategories)?.toMutableList(),
        openHours = shop.openHours?.map {
            // Each entry maps positionally as weekday id, Thai name, English name, open hour,
            // close hour and status. The result is copied into a mutable list.
            OpenHours(it.weekdayId, it.weekdayNameTH, it.weekdayNameEN, it.openHour, it.closeHour, it.openHourStatus)
        }?.toMutableList(),
        favoriteStatus = shop.favoriteStatus,
        ratingScore = shop.ratingScore,
        formattedRatingTotal = shop.formattedRatingTotal,
        showRatingFlag = shop.showRatingFlag
    )

    /**
     * This maps one non-null category. For example, menus [m1, null, m2] yield two Menu entries,
     * and a null menus list stays null.
     */
    private fun toMenuCategories(category: MenuCategoriesEntity) = MenuCategories(
        menuCategoryType = category.menuCategoryType?.let {
            // The type is built only when the entity has one; otherwise menuCategoryType is null.
            MenuCategoryType(it.menuCategoryTypeId, it.menuCategoryTypeNameTH, it.menuCategoryTypeNameEN)
        },
        menuCategoryId = category.menuCategoryId,
        menuCategoryName = category.menuCategoryName,
        menuCategoryStatus = category.menuCategoryStatus,
        menus = category.menus?.filterNotNull()?.map { menu ->
            Menu(menuId = menu.menuId, menuName = menu.menuName, menuDescription = menu.menuDescription,
                menuPhoto = menu.menuPhoto, menuPrice = menu.menuPrice, menuStatus = menu.menuStatus, isOffline = menu.isOffline)
        }?.toMutableList()
    )
}
