/*
 * Gson request body that carries only the date of birth, as text.
 */
package customer.request

import com.google.gson.annotations.SerializedName

data class CustomerDobRequest (
    @SerializedName("dateOfBirth") val dateOfBirth: String,
)
