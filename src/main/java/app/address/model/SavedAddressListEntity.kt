/*
 * Open base response holding saved addresses and an add-address flag; absent keys leave null and
 * false.
 */
package app.address.model

import app.address3.SavedAddrDetailEntity
import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

open class SavedAddressListEntity(
    @field:SerializedName("savedAddrList")
    val savedAddrList: List<SavedAddrDetailEntity>? = null,

    @field:SerializedName("enableAddAddress")
    val enableAddAddress: Boolean = false

) : ApiResponse2()
