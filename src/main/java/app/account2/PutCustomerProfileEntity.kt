/*
 * Gson model of a profile update response; emailVerifyReq is non-null and defaults to false, while
 * the other three fields default to null.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class PutCustomerProfileEntity(

    @SerializedName(value = "insertStatus")
    val insertStatus: String? = null,

    @SerializedName(value = "mobileVerifyReq")
    val mobileVerifyReq: Boolean? = null,

    @SerializedName(value = "emailVerifyReq")
    val emailVerifyReq: Boolean = false,

    @SerializedName(value = "verifyToken")
    val verifyToken: String? = null,

) : BaseEntity()
