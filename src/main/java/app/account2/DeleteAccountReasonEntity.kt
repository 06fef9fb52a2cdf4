package app.account2

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * code and desc default to empty strings rather than null.
 */
data class DeleteAccountReasonEntity(

    @SerializedName2(value = "code")
    val code: String = "",

    @SerializedName2(value = "desc")
    val desc: String = "",

) : BaseEntity()
