package app.analytics.tracker

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name. Every field, parameters included, is a non-null String.
 */
data class FirebaseTrackerWebhookRequest(@SerializedName("eventName")
                                         val eventName: String,
                                         @SerializedName("parameters")
                                         val parameters: String,
                                         @SerializedName("device")
                                         val device: String,
                                         @SerializedName("appVersion")
                                         val appVersion: String,
                                         @SerializedName("userId")
                                         val userId: String
)
