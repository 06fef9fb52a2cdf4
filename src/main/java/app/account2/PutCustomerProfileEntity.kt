package app.account2

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * emailVerifyReq is a non-null Boolean defaulting to false, while mobileVerifyReq is nullable and
 * defaults to null.
 */
data class PutCustomerProfileEntity(

    @SerializedName2(value = "insertStatus")
    val insertStatus: String? = null,

    @SerializedName2(value = "mobileVerifyReq")
    val mobileVerifyReq: Boolean? = null,

    @SerializedName2(value = "emailVerifyReq")
    val emailVerifyReq: Boolean = false,

    @SerializedName2(value = "verifyToken")
    val verifyToken: String? = null,

) : BaseEntity()
