package app.history2

import app.entity3.BaseEntity
import ee.c_2

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class HistoryDetailEntity(
    @c_2("latitude")
    val latitude: String? = null,
    @c_2("longitude")
    val longitude: String? = null,
    @c_2("deliveryPointName")
    val deliveryPointName: String? = null,
    @c_2("deliveryPointDesc")
    val deliveryPointDesc: String? = null
) : BaseEntity()
