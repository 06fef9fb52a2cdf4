package app.notification

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName key is fixed separately from the property, so renaming the property alone leaves the key
 * unchanged.
 */
data class UnsubscribeRequest(
        @SerializedName(value = "registrationToken")
        private var registrationToken: String
)
