/*
 * Holds the orderProcess block: a numeric code plus header and description text, all nullable.
 */
package ordering

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class OrderingProcessOrderProcessEntity(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("description") val description: String? = null
) : ApiResponse2()
