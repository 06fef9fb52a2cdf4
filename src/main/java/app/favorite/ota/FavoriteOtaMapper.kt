/*
 * Converts a FavoriteOta page into a FavoriteOtaDisplay for the UI. toDisplay maps each product
 * and the pagination separately. It replaces every null string with an empty string, null numbers
 * with 0 and null flags with false, so the display objects built this way carry no nulls.
 */
package app.favorite.ota

import app.pagination.PaginationDisplay
import app.pagination.PaginationValues
import javax.inject.Inject
import overlay.model.OtaOverlayData
import overlay2.OtaOverlayDataDisplay
import th.co.selrira.common.mapper.MapValueReader

class FavoriteOtaMapper @Inject constructor() : MapValueReader() {

    private fun mapProducts(data: List<FavoriteOtaData>) = data.map {
        mapProduct(it)
    }

    /**
     * Non-nullable source fields are copied unchanged, and the optional ones fall back to an empty
     * string.
     */
    private fun mapProduct(data: FavoriteOtaData): FavoriteOtaDataDisplay =
        FavoriteOtaDataDisplay(
            serviceName = data.serviceName,
            productId = data.productId,
            sortSequence = data.sortSequence,
            productName = data.productName,
            productImage = data.productImage,
            cityId = data.cityId ?: "",
            countryId = data.countryId ?: "",
            displayLocationName = data.displayLocationName,
            supplierId = data.supplierId ?: "",
            pickupLocation = data.pickupLocation ?: "",
            returnLocation = data.returnLocation ?: "",
            pickupCounter = data.pickupCounter ?: "",
            returnCounter = data.returnCounter ?: "",
            promotionList = mapPromotions(data.promotionList)
        )

    private fun mapPromotions(data: List<OtaOverlayData>?): List<OtaOverlayDataDisplay> {
        // Null and empty inputs both give an empty list, so promotionList on the result is never
        // null.
        if (data.isNullOrEmpty()) return emptyList()
        return data.map {
            OtaOverlayDataDisplay().apply {
                promotionType = it.promotionType ?: ""
                promotionCode = it.promotionCode ?: ""
                line1 = it.line1 ?: ""
                line2 = it.line2 ?: ""
                name = it.name ?: ""
                sortSeq = it.sortSeq ?: 0
            }
        }
    }

    /**
     * For example, a page with a null pageSize and a null hasNextPage yields pageSize 0 and
     * hasNextPage false.
     */
    private fun mapPagination(pagination: PaginationValues) = PaginationDisplay(
        currentPage = pagination.currentPage ?: 0,
        pageSize = pagination.pageSize ?: 0,
        hasNextPage = pagination.hasNextPage ?: false,
        hasPreviousPage = pagination.hasPreviousPage ?: false
    )

    fun toDisplay(data: FavoriteOta) = FavoriteOtaDisplay(
        otaList = mapProducts(data.otaList),
        pagination = mapPagination(data.pagination)
    )

    companion object Companion
}
