package app.analytics.tracker

import ee.c_2

/**
 * Each c_2 key matches its property name. Every field, parameters included, is a non-null String.
 */
data class FirebaseTrackerWebhookRequest(@c_2("eventName")
                                         val eventName: String,
                                         @c_2("parameters")
                                         val parameters: String,
                                         @c_2("device")
                                         val device: String,
                                         @c_2("appVersion")
                                         val appVersion: String,
                                         @c_2("userId")
                                         val userId: String
)
