/*
 * JSON payload with a registrationToken field, filled in by Gson.
 */
package app.unsubscribe

import com.google.gson.annotations.SerializedName

data class UnsubscribeEntity(@SerializedName("registrationToken") val registrationToken: String?)
