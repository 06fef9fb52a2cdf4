package app.order3

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import ee.c_2

/**
 * Like ListMyOrderEntity, with otaList in place of orders. Both fields default to null.
 */
data class ListMyOtaActivitiesEntity(
    @c_2("otaList")
    var otaList: List<OtaActivitiesEntity>? = null,
    @c_2("pagination")
    var pagination: PaginationEntity? = null,
) : BaseEntity()
