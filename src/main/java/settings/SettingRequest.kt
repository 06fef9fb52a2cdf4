/*
 * Request body pairing a setting type with a status; Gson writes both private fields under the
 * names "type" and "status".
 */
package settings

import com.google.gson.annotations.SerializedName

data class SettingRequest(
        @field:SerializedName("type")
        private val type: String,
        @field:SerializedName("status")
        private val status: String
)
