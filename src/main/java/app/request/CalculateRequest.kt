package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the notification delete call: the message id and its notification type.
 */
data class CalculateRequest(
        @SerializedName(value = "id")
        val id: Int,
        @SerializedName(value = "notificationType")
        val notificationType: Int
)
