/*
 * Adds a nullable generic data payload to the inherited status and error fields.
 */
package data.model

import com.google.gson.annotations.SerializedName

open class DataResponse<T> : StatusResponse() {
    @SerializedName("data") val data: T? = null
}
