package app.address.model

import app.address3.SavedAddrDetailEntity
import app.response.ApiResponse2
import ee.c_2

/**
 * Open so HistoryDeliveryPointEntity can inherit these response fields.
 */
open class SavedAddressListEntity(
    @field:c_2("savedAddrList")
    val savedAddrList: List<SavedAddrDetailEntity>? = null,

    @field:c_2("enableAddAddress")
    val enableAddAddress: Boolean = false

) : ApiResponse2()
