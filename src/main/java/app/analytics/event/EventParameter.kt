/*
 * Gson-mapped key/value pair; either field stays empty when its JSON key is missing.
 */
package app.analytics.event

import com.google.gson.annotations.SerializedName

class EventParameter {

    @SerializedName("key")
    val key: String = ""

    @SerializedName("value")
    val value: String = ""
}
