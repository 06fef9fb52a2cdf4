/*
 * Copies a MerchantListDetailEntity into a MerchantListDetail without filling any defaults, so
 * nulls from the JSON reach the display mapper.
 */
package merchant.list

import javax.inject.Inject

class MerchantListDetailEntityMapper @Inject constructor() {

    /**
     * Positional copy of all eleven shop fields; the order must match the ShopDetails constructor.
     */
    private fun ShopDetailsEntity.toShopDetail() = ShopDetails(
            this.shopId,
            this.merchantId,
            this.shopName,
            this.ownership,
            this.type,
            this.shopLatitude,
            this.shopLongitude,
            this.distanceFromShop,
            this.estimatedDeliveryTime,
            this.distanceFromShopUnit,
            this.estimatedDeliveryTimeUnit
    )

    /**
     * The safe call keeps a null shop list null rather than the empty default, so
     * MerchantListDetail.shopDetails can be null.
     */
    fun toMerchantListDetail(entity: MerchantListDetailEntity) = MerchantListDetail(
            entity.id,
            entity.name,
            entity.imageUrl,
            entity.headerTh,
            entity.headerEn,
            entity.description,
            entity.totalItems,
            entity.service,
            entity.shopDetails?.map { it.toShopDetail() }
    )

}
