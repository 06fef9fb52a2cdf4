/*
 * Gson model of the reason list; reasonList is null unless the response sets it.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class DeleteAccountReasonListEntity(

    @SerializedName(value = "reasonList")
    val reasonList: List<DeleteAccountReasonEntity>? = null,

) : BaseEntity()
