/*
 * Converts two different upstream shop models into ShopDetailDisplay by copying fields one by one.
 * Each nested address and opening-hours list is turned into this package's own display types.
 * toShopDetail maps the app.display model, while toShopDetailOrEmpty maps the app.merchant.model
 * one and accepts null. The two paths use parallel private extension functions, overloaded by
 * receiver type, so each source type resolves to its matching converter.
 */
package shop

import app.display.AddressDisplay
import app.display.OpenHoursDisplay
import app.display.ShopDisplay
import javax.inject.Inject

class ShopDetailMapper @Inject constructor() {

    companion object

    fun toShopDetail(data: ShopDisplay): ShopDetailDisplay =
        ShopDetailDisplay().apply {
            shopName = data.shopName
            shopDescription = data.shopDescription
            shopPhotoUrl = data.shopPhotoUrl
            shopPhoneNo = data.shopPhoneNo
            shopLatitude = data.shopLatitude
            shopLongitude = data.shopLongitude
            shopLandmark = data.shopLandmark
            branchCode = data.branchCode
            shopStatus = data.shopStatus
            address = data.address.toAddressDisplay()
            openHours = data.openHours.toShopOpenHoursDisplay()
            favoriteStatus = data.favoriteStatus
        }

    /**
     * On null input the let block is skipped, and the result keeps every constructor default. That
     * means empty strings, shopStatus false, an empty address, no opening hours, and
     * favoriteStatus as an empty string.
     */
    fun toShopDetailOrEmpty(shopDisplay: app.merchant.model.ShopDisplay?): ShopDetailDisplay =
        ShopDetailDisplay().apply {
            shopDisplay?.let {
                shopName = it.shopName
                shopDescription = it.shopDescription
                shopPhotoUrl = it.shopPhoto
                shopPhoneNo = it.shopPhoneNo
                shopLatitude = it.shopLatitude
                shopLongitude = it.shopLongitude
                shopLandmark = it.shopLandmark
                branchCode = it.branchCode
                // Only the exact string ACTIVE yields true. A differently cased value such as
                // active, or any other string, yields false.
                shopStatus = it.shopStatus == "ACTIVE"
                address = it.address.toAddressDisplay()
                openHours = it.openHours.toShopOpenHours()
                favoriteStatus = it.favoriteStatus
            }
        }

    /**
     * Builds one ShopOpenHoursDisplay per source entry and keeps the list order. An empty source
     * gives an empty list.
     */
    private fun List<app.merchant.model.OpenHoursDisplay>.toShopOpenHours() =
        map {
            ShopOpenHoursDisplay().apply {
                weekdayId = it.weekdayId
                weekdayNameTH = it.weekdayNameTH
                weekdayNameEN = it.weekdayNameEN
                openHour = it.openHour
                closeHour = it.closeHour
                openHourStatus = it.openHourStatus
            }
        }

    /**
     * Both toAddressDisplay overloads share a name but differ in receiver type, so each call site
     * picks the one matching its source model.
     */
    private fun app.merchant.model.AddressDisplay.toAddressDisplay(): ShopAddressDisplay =
        ShopAddressDisplay(
            addressDetail = addressDetail,
            addressSubdistrict = addressSubdistrict,
            addressDistrict = addressDistrict,
            addressProvince = addressProvince,
            addressPostalCode = addressPostalCode
        )

    private fun AddressDisplay.toAddressDisplay(): ShopAddressDisplay =
        ShopAddressDisplay(
            addressDetail = addressDetail,
            addressSubdistrict = addressSubdistrict,
            addressDistrict = addressDistrict,
            addressProvince = addressProvince,
            addressPostalCode = addressPostalCode
        )

    private fun List<OpenHoursDisplay>.toShopOpenHoursDisplay() =
        map {
            ShopOpenHoursDisplay().apply {
                weekdayId = it.weekdayId
                weekdayNameTH = it.weekdayNameTH
                weekdayNameEN = it.weekdayNameEN
                openHour = it.openHour
                closeHour = it.closeHour
                openHourStatus = it.openHourStatus
            }
        }

}
