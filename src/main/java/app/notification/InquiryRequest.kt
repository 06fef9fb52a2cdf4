package app.notification

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName key for pageOffset is pagingOffset, not the property name, so renaming the property
 * keeps the key.
 */
data class InquiryRequest(
        @SerializedName(value = "pagingOffset")
        private var pageOffset: Int,
        @SerializedName(value = "notificationType")
        private var notificationType: Int,
        @SerializedName(value = "service")
        private var service: String
)
