/*
 * Gson-mapped response carrying saved address details and the add-address flag; a missing key
 * leaves the list null and the flag false.
 */
package app.address2

import app.address3.SavedAddrDetailEntity
import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

open class SavedAddressList(
    @SerializedName("savedAddrList")
    val savedAddressList: List<SavedAddrDetailEntity>? = null,
    @SerializedName("enableAddAddress")
    val enableAddAddress: Boolean = false
) : BaseEntity()
