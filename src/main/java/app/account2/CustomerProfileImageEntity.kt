/*
 * Gson model of a profile image response; imageUrl reads the "imageUrl" key and is null by
 * default.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class CustomerProfileImageEntity(

    @SerializedName(value = "imageUrl")
    val imageUrl: String? = null

) : BaseEntity()
