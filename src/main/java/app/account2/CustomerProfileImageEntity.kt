package app.account2

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * This is the response shape for the profile image, and imageUrl defaults to null.
 */
data class CustomerProfileImageEntity(

    @SerializedName2(value = "imageUrl")
    val imageUrl: String? = null

) : BaseEntity()
