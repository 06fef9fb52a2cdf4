package notification.landing

import app.entity3.BaseEntity
import json.SerializedName2

/**
 * The JSON keys match the property names. Each flag defaults to false.
 */
data class NotificationLandingEntity(@SerializedName2("orderFlag") var orderFlag: Boolean = false, @SerializedName2("messageFlag") var messageFlag: Boolean = false, @SerializedName2("hmFlag") var hmFlag: Boolean = false): BaseEntity()
