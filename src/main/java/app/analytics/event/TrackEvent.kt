/*
 * Gson-mapped analytics event; absent string fields stay empty, and parameters stays null unless
 * the JSON supplies a list.
 */
package app.analytics.event

import com.google.gson.annotations.SerializedName

class TrackEvent {

    @SerializedName("action")
    private val action: String = ""

    @SerializedName("env")
    val env: String = ""

    @SerializedName("language")
    val language: String = ""

    @SerializedName("eventName")
    val eventName: String = ""

    @SerializedName("parameters")
    val parameters: List<EventParameter>? = null
}
