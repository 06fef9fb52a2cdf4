/*
 * Open Gson base that DataResponse extends, carrying optional status and error entities.
 */
package data.model

import com.google.gson.annotations.SerializedName

open class StatusResponse(
        @SerializedName("status") val status: CodeDescriptionEntity? = null,
        @SerializedName("error") val error: CodeDescriptionEntity? = null)
