package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the notification read call: the message id and its notification type.
 */
data class InquiryRequest2(
        @SerializedName(value = "id")
        val id: Int,
        @SerializedName(value = "notificationType")
        val notificationType: Int
)
