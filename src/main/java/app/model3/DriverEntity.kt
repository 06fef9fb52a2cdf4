/*
 * Gson model for a driver; each field is a nullable String that stays null when its JSON key is
 * absent.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class DriverEntity(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("phone")
    val phone: String? = null
)
