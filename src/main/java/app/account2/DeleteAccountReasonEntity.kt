/*
 * Gson model of one reason; a missing code or desc defaults to an empty string.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class DeleteAccountReasonEntity(

    @SerializedName(value = "code")
    val code: String = "",

    @SerializedName(value = "desc")
    val desc: String = "",

) : BaseEntity()
