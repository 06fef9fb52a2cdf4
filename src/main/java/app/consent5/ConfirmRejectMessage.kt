/*
 * Holds a Gson-parsed code, header and description, each of which may be null.
 */
package app.consent5

import com.google.gson.annotations.SerializedName

class ConfirmRejectMessage(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("description")
    val description: String?
)
