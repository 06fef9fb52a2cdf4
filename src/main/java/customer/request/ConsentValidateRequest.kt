/*
 * Gson request body that carries only the user type.
 */
package customer.request

import com.google.gson.annotations.SerializedName

data class ConsentValidateRequest(
    @SerializedName("userType") var userType: String,
)
