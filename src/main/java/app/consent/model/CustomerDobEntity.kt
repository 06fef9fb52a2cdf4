/*
 * Holds a birth date as a nullable string under the birthDate key.
 */
package app.consent.model

import com.google.gson.annotations.SerializedName

data class CustomerDobEntity(
    @SerializedName("birthDate") val birthDate: String? = ""
)
