package app.account2

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * reasonList may be null here, and toReasonList substitutes an empty list.
 */
data class DeleteAccountReasonListEntity(

    @SerializedName2(value = "reasonList")
    val reasonList: List<DeleteAccountReasonEntity>? = null,

) : BaseEntity()
