/*
 * Request body that Gson serializes as a single callId field.
 */
package data.model

import com.google.gson.annotations.SerializedName

data class HistoryCallRequest(@SerializedName("callId") val callId: String)
