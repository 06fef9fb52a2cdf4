/*
 * Converts a FavoriteOtaEntity into a FavoriteOta without keeping any state. map builds the shop
 * list and the pagination. mapShops turns every FavoriteOtaDto into a FavoriteOtaData, mapOverlays
 * copies each promotion into an OtaOverlayData, and mapPagination copies the four paging values.
 */
package app.favorite.ota

import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import javax.inject.Inject
import overlay.model.OtaOverlayData
import overlay.model.OtaOverlayDataEntity

class FavoriteOtaListMapper @Inject constructor() {

    fun map(entity: FavoriteOtaEntity): FavoriteOta {
        return FavoriteOta(
            mapShops(entity.otaList),
            mapPagination(entity.pagination)
        )
    }

    /**
     * Arguments are positional, so their order must match the FavoriteOtaData constructor. Id and
     * location fields that may be null become empty strings here, while the other fields pass
     * through unchanged.
     */
    private fun mapShops(list: List<FavoriteOtaDto>): List<FavoriteOtaData> {
        return list.map { dto: FavoriteOtaDto ->
            FavoriteOtaData(
                dto.serviceName,
                dto.productId,
                dto.sortSequence,
                dto.productName,
                dto.productImage,
                dto.cityId.orEmpty(),
                dto.countryId.orEmpty(),
                dto.displayLocationName,
                dto.supplierId.orEmpty(),
                dto.pickupLocation.orEmpty(),
                dto.returnLocation.orEmpty(),
                dto.pickupCounter.orEmpty(),
                dto.returnCounter.orEmpty(),
                mapOverlays(dto.promotionList)
            )
        }
    }

    /**
     * A null promotion list stays null and an empty one stays empty, unlike the shop display
     * mapper, which turns both into an empty list.
     */
    private fun mapOverlays(list: List<OtaOverlayDataEntity>?): List<OtaOverlayData>? {
        return list?.map { entity: OtaOverlayDataEntity ->
            val overlay = OtaOverlayData()
            overlay.promotionType = entity.promotionType
            overlay.promotionCode = entity.promotionCode
            overlay.line1 = entity.line1
            overlay.line2 = entity.line2
            overlay.name = entity.name
            overlay.sortSeq = entity.sortSeq

            overlay
        }
    }


    private fun mapPagination(pagination: PaginationEntity): PaginationValues {
        return PaginationValues(
            pagination.currentPage,
            pagination.pageSize,
            pagination.hasNextPage,
            pagination.hasPreviousPage
        )
    }
}
