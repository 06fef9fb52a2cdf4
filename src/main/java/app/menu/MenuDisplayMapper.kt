/*
 * Converts nullable merchant landing data into display objects. Missing strings become "" and
 * missing ids and numbers become 0, while status strings become booleans by exact comparison with
 * "ACTIVE" or "OPEN". mapDetail is the entry point: it calls the single-object mappers for shop,
 * delivery info and sharing, plus the list mappers for categories. mapProduct in turn descends
 * into address, menu categories (each with its type and menus) and opening hours. buildSections is
 * a separate step that flattens already mapped categories into one row list for a grouped menu,
 * with the header rows also collected on their own.
 */
package app.menu

import android.content.res.Resources
import app.display.AddressDisplay
import app.display.DeliveryInfoDisplay
import app.display.FoodCategoriesDisplay
import app.display.LandingMerchantDisplay
import app.display.MenuCategoriesDisplay
import app.display.MenuCategoryTypeDisplay
import app.display.MenuDisplay
import app.display.NationFoodCategoriesDisplay
import app.display.OpenHoursDisplay
import app.display.SharingShopDisplay
import app.display.ShopDisplay
import app.mapping.MapValueReader
import app.common.enums.FavoriteAction
import app.merchant.menu.MerchantGroupMenuDisplay
import app.merchant.menu.MerchantMenuDisplay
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
import javax.inject.Inject

class MenuDisplayMapper @Inject constructor(
    private val resources: Resources
) : MapValueReader() {

    companion object

    /**
     * Builds the top-level display. The cost, account, type and allowOrder fields are copied as
     * they are, so they keep any null the entity has; the other scalar fields get a default.
     */
    fun mapDetail(entity: LandingMerchant): LandingMerchantDisplay = LandingMerchantDisplay().apply {
        merchantId = entity.merchantId ?: 0
        merchantName = entity.merchantName ?: ""
        shopCategory = entity.shopCategory ?: ""
        foodCategories = mapTags(entity.foodCategories)
        nationFoodCategories = mapBadges(entity.nationFoodCategories)
        merchantCostDD = entity.merchantCostDD
        merchantCostDS = entity.merchantCostDS
        merchantCostLS = entity.merchantCostLS
        merchantCostMDR = entity.merchantCostMDR
        merchantScbAccountName = entity.merchantScbAccountName
        merchantScbAccountNo = entity.merchantScbAccountNo
        merchantType = entity.merchantType
        merchantStatus = entity.merchantStatus ?: ""
        shop = mapProduct(entity.shop)
        // True only for the exact string "ACTIVE"; null, "active" or any other value gives false.
        enableStatus = entity.enableStatus == "ACTIVE"
        closeHourOfDay = entity.closeHourOfDay ?: ""
        openHourOfDay = entity.openHourOfDay ?: ""
        deliveryInfo = mapInfo(entity.deliveryInfo)
        allowOrder = entity.allowOrder
        sharingShop = mapRange(entity.sharingShop)
        showPwpFlag = entity.showPwpFlag ?: false
        pwpWording = entity.pwpWording ?: ""
    }

    /**
     * Null and empty input both give a new empty list. Otherwise each entry maps one to one in the
     * same order, with 0 for a missing id and "" for missing names.
     */
    fun mapBadges(values: List<NationFoodCategories>?): List<NationFoodCategoriesDisplay> {
        return if (values.isNullOrEmpty()) {
            listOf()
        } else {
            values.map {
                NationFoodCategoriesDisplay().apply {
                    nationFoodCategoryId = it.nationFoodCategoryId ?: 0
                    nationFoodCategoryNameTH = it.nationFoodCategoryNameTH ?: ""
                    nationFoodCategoryNameEN = it.nationFoodCategoryNameEN ?: ""
                }
            }
        }
    }

    /**
     * Same null and empty rule as mapBadges, applied to food categories.
     */
    fun mapTags(values: List<FoodCategory>?): List<FoodCategoriesDisplay> {
        return if (values.isNullOrEmpty()) {
            listOf()
        } else {
            values.map {
                FoodCategoriesDisplay().apply {
                    foodCategoryId = it.foodCategoryId ?: 0
                    foodCategoryNameTH = it.foodCategoryNameTH ?: ""
                    foodCategoryNameEN = it.foodCategoryNameEN ?: ""
                }
            }
        }
    }

    /**
     * Each category maps its type through mapPrice and its menus through mapLines. A category with
     * null menus therefore gets an empty menus list, never null.
     */
    fun mapOptionGroups(values: List<MenuCategories>?): List<MenuCategoriesDisplay> {
        return if (values.isNullOrEmpty()) {
            listOf()
        } else {
            values.map {
                MenuCategoriesDisplay().apply {
                    menuCategoryType = mapPrice(it.menuCategoryType)
                    menuCategoryId = it.menuCategoryId ?: 0
                    menuCategoryName = it.menuCategoryName ?: ""
                    menuCategoryStatus = it.menuCategoryStatus == "ACTIVE"
                    menus = mapLines(it.menus)
                }
            }
        }
    }

    /**
     * Maps opening hours with the same null and empty rule as the other list mappers.
     */
    fun mapImages(values: List<OpenHours>?): List<OpenHoursDisplay> {
        return if (values.isNullOrEmpty()) {
            listOf()
        } else {
            values.map {
                OpenHoursDisplay().apply {
                    weekdayId = it.weekdayId ?: 0
                    weekdayNameTH = it.weekdayNameTH ?: ""
                    weekdayNameEN = it.weekdayNameEN ?: ""
                    // A missing open or close hour falls back to "00.00".
                    openHour = it.openHour ?: "00.00"
                    closeHour = it.closeHour ?: "00.00"
                    // Only the exact string "OPEN" gives true.
                    openHourStatus = it.openHourStatus == "OPEN"
                }
            }
        }
    }

    /**
     * A null info still yields a display object, with "" for distance and duration and 0 for
     * price.
     */
    fun mapInfo(info: DeliveryInfo2?): DeliveryInfoDisplay = DeliveryInfoDisplay().apply {
        distance = info?.distance ?: ""
        duration = info?.duration ?: ""
        price = info?.price ?: 0
    }

    /**
     * Maps menus one to one. A missing price becomes 0.0, and menuStatus is true only for
     * "ACTIVE".
     */
    fun mapLines(values: List<Menu>?): List<MenuDisplay> {
        return if (values.isNullOrEmpty()) {
            listOf()
        } else {
            values.map {
                MenuDisplay().apply {
                    menuId = it.menuId ?: 0
                    menuName = it.menuName ?: ""
                    menuDescription = it.menuDescription ?: ""
                    menuPhoto = it.menuPhoto ?: ""
                    menuPrice = it.menuPrice ?: 0.0
                    menuStatus = it.menuStatus == "ACTIVE"
                    // Unlike the other flags, this one defaults to true, so a menu with no value
                    // reads as offline.
                    isOffline = it.isOffline ?: true
                }
            }
        }
    }

    /**
     * Neither field gets a default here. A null sharing gives a display whose url and content are
     * both null.
     */
    fun mapRange(sharing: SharingShop?): SharingShopDisplay = SharingShopDisplay().apply {
        sharingUrl = sharing?.sharingUrl
        sharingContent = sharing?.sharingContent
    }

    /**
     * A null shop still yields a display with every default and empty mutable category and
     * opening-hour lists.
     */
    fun mapProduct(shop: Shop?): ShopDisplay = ShopDisplay().apply {
        shopName = shop?.shopName ?: ""
        shopDescription = shop?.shopDescription ?: ""
        shopPhotoUrl = shop?.shopPhotoUrl ?: ""
        shopPhoneNo = shop?.shopPhoneNo ?: ""
        shopLatitude = shop?.shopLatitude ?: ""
        shopLongitude = shop?.shopLongitude ?: ""
        shopLandmark = shop?.shopLandmark ?: ""
        branchCode = shop?.branchCode ?: ""
        shopStatus = shop?.shopStatus == "ACTIVE"
        address = mapAddress(shop?.address)
        // toMutableList gives the display its own mutable list built from the mapped result.
        menuCategories = mapOptionGroups(shop?.menuCategories).toMutableList()
        openHours = mapImages(shop?.openHours).toMutableList()
        // When absent, the status defaults to the name of FavoriteAction.FAVORITE.
        favoriteStatus = shop?.favoriteStatus ?: FavoriteAction.FAVORITE.name
        ratingScore = shop?.ratingScore ?: 0.0
        formattedRatingTotal = shop?.formattedRatingTotal ?: ""
        showRatingFlag = shop?.showRatingFlag ?: false
    }

    /**
     * A null type gives id 0 and empty names.
     */
    fun mapPrice(categoryType: MenuCategoryType?): MenuCategoryTypeDisplay = MenuCategoryTypeDisplay().apply {
        menuCategoryTypeId = categoryType?.menuCategoryTypeId ?: 0
        menuCategoryTypeNameTH = categoryType?.menuCategoryTypeNameTH ?: ""
        menuCategoryTypeNameEN = categoryType?.menuCategoryTypeNameEN ?: ""
    }

    /**
     * A null address gives a display with every part set to "".
     */
    fun mapAddress(address: Address?): AddressDisplay = AddressDisplay().apply {
        addressDetail = address?.addressDetail ?: ""
        addressSubdistrict = address?.addressSubdistrict ?: ""
        addressDistrict = address?.addressDistrict ?: ""
        addressProvince = address?.addressProvince ?: ""
        addressPostalCode = address?.addressPostalCode ?: ""
    }

    // Flattens categories into header and menu rows, numbering each row and collecting the headers separately
    fun buildSections(data: List<MenuCategoriesDisplay>): MerchantGroupMenuDisplay {
        val headers = ArrayList<MerchantMenuDisplay>()
        val sections = ArrayList<MerchantMenuDisplay>()

        // Example: category A with two menus and category B with one menu produce the rows HEADER
        // A, MENU, MENU, HEADER B, MENU, with groupPosition 0, 0, 0, 1, 1.
        data.forEachIndexed { categoryIndex, category ->
            sections += MerchantMenuDisplay(type = "HEADER", groupPosition = categoryIndex, menuCategories = category)
            sections += buildMenuRows(category.menus, categoryIndex)
        }

        // Positions are set only after every row exists, so they count menu rows as well. In the
        // example above the headers get positions 0 and 3.
        sections.forEachIndexed { index, merchant ->
            merchant.position = index
            // Headers are picked by the exact type string "HEADER". The headers list holds the
            // same objects as sections, so their positions match.
            if (merchant.type == "HEADER") {
                headers += merchant
            }
        }

        return MerchantGroupMenuDisplay(headers, sections)
    }

    /**
     * Each menu becomes a "MENU" row tagged with the category index passed as header. position is
     * left for buildSections to set, and an empty list gives no rows.
     */
    fun buildMenuRows(data: List<MenuDisplay>, header: Int): ArrayList<MerchantMenuDisplay> {
        val rows = ArrayList<MerchantMenuDisplay>()
        data.forEach {
            rows += MerchantMenuDisplay(type = "MENU", groupPosition = header, menuDisplay = it)
        }

        return rows
    }


}
