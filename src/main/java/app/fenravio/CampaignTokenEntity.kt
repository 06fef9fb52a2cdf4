/*
 * Gson-read form of a campaign token, taken from the JSON field token.
 */
package app.fenravio

import com.google.gson.annotations.SerializedName

data class CampaignTokenEntity(
    @SerializedName("token")
    val token: String
)
