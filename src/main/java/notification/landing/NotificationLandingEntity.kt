/*
 * Gson target whose SerializedName keys bind the JSON fields orderFlag, messageFlag and hmFlag to
 * these booleans.
 */
package notification.landing

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class NotificationLandingEntity(@SerializedName("orderFlag") var orderFlag: Boolean = false, @SerializedName("messageFlag") var messageFlag: Boolean = false, @SerializedName("hmFlag") var hmFlag: Boolean = false): BaseEntity()
