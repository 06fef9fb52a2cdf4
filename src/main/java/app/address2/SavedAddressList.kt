package app.address2

import app.address3.SavedAddrDetailEntity
import app.entity3.BaseEntity
import ee.c_2

/**
 * The list defaults to null, so readers must handle its absence.
 */
open class SavedAddressList(
    @c_2("savedAddrList")
    val savedAddressList: List<SavedAddrDetailEntity>? = null,
    @c_2("enableAddAddress")
    val enableAddAddress: Boolean = false
) : BaseEntity()
