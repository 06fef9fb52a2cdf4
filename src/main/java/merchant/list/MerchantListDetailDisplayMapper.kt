/*
 * Turns a MerchantListDetail into a MerchantListDetailDisplay, replacing null strings with empty
 * ones and converting each ShopDetails into a ShopDetailsDisplay. toDisplayList returns an empty
 * list for null input. A display built here therefore never has null shopDetails, and its parcel
 * always carries the present flag.
 */
package merchant.list

import app.util3.orZero
import app.util3.orZeroInt
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class MerchantListDetailDisplayMapper @Inject constructor() : MapValueReader() {

    private fun List<ShopDetails>?.toDisplayList(): List<ShopDetailsDisplay> {
        return if (this.isNullOrEmpty()) {
            emptyList()
        } else {
            // Arguments are positional and must follow ShopDetailsDisplay's constructor order.
            // Coordinates and the two unit fields pass through unchanged, while distance and
            // delivery time go through orZero and orZeroInt.
            this.map { detail ->
                ShopDetailsDisplay(
                        detail.shopId ?: "",
                        detail.merchantId ?: "",
                        detail.shopName ?: "",
                        detail.ownership ?: "",
                        detail.type ?: "",
                        detail.shopLatitude,
                        detail.shopLongitude,
                        detail.distanceFromShop.orZero(),
                        detail.estimatedDeliveryTime.orZeroInt(),
                        detail.distanceFromShopUnit,
                        detail.estimatedDeliveryTimeUnit
                )
            }
        }
    }

    fun toDisplay(entity: MerchantListDetail) = MerchantListDetailDisplay(
            entity.id ?: "",
            entity.name ?: "",
            entity.imageUrl ?: "",
            entity.headerTh ?: "",
            entity.headerEn ?: "",
            entity.description ?: "",
            entity.totalItems.orZeroInt(),
            entity.service ?: "",
            entity.shopDetails.toDisplayList()
    )

}
