/*
 * Gson request body whose null preference ids or skip flag are omitted under Gson's default
 * settings.
 */
package app.preference

import com.google.gson.annotations.SerializedName

data class PreferenceRequest(
    @SerializedName("preferenceId") private val preferenceId: List<String>?,
    @SerializedName("service") private val service: String,
    @SerializedName("skipFlag") private val skipFlag: Boolean?
)
