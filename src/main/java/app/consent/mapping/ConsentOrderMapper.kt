/*
 * Converts a ListMyOtaActivitiesEntity into the shared ListMyOrder shape. Each activity's fields
 * are wrapped in an OtaActivityModel nested inside a MyOrder, and pagination is copied across.
 * Each list element yields exactly one MyOrder, so list size and order match the source.
 */
package app.consent.mapping

import app.order3.ListMyOrder
import app.order3.ListMyOtaActivitiesEntity
import app.order3.MyOrder
import app.order3.OtaActivitiesEntity
import app.order3.OtaActivityModel
import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import javax.inject.Inject

class ConsentOrderMapper @Inject constructor() {

    /**
     * Only otaActivityModel is set on each MyOrder, and its other fields keep their defaults. A
     * null list stays null instead of becoming empty.
     */
    private fun mapItems(list: List<OtaActivitiesEntity>?): List<MyOrder>? {
        return list?.map {
            MyOrder(
                otaActivityModel = OtaActivityModel(
                    serviceName = it.serviceName,
                    productId = it.productId,
                    sortSequence = it.sortSequence,
                    productName = it.productName,
                    supplierName = it.supplierName,
                    cityId = it.cityId,
                    countryId = it.countryId,
                    activityStatus = it.activityStatus,
                    activityTab = it.activityTab,
                    bookingUrn = it.bookingUrn,
                    displayDate = it.displayDate,
                    displayCurrency = it.displayCurrency,
                    amountTotal = it.amountTotal,
                    bookingId = it.bookingId,
                )
            )
        }
    }

    /**
     * A null entity still produces a PaginationValues, with all four fields null.
     */
    private fun mapAddress(pagination: PaginationEntity?): PaginationValues {
        return PaginationValues(
            currentPage = pagination?.currentPage,
            pageSize = pagination?.pageSize,
            hasNextPage = pagination?.hasNextPage,
            hasPreviousPage = pagination?.hasPreviousPage,
        )
    }

    fun map(entity: ListMyOtaActivitiesEntity): ListMyOrder {
        return ListMyOrder(
            orders = mapItems(entity.otaList),
            pagination = mapAddress(entity.pagination)
        )
    }
}
