package app.history2

import app.address2.SavedAddressList
import ee.c_2

/**
 * locationList has no default, so the constructor always needs a non-null list.
 */
data class HistoryDeliveryPointEntity(
    @c_2("locationList")
    val locationList: List<HistoryDetailEntity>
) : SavedAddressList()
