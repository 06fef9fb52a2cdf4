/*
 * Gson model of one weekday's opening hours, keyed by weekday id with TH and EN day names.
 */
package app.model5

import com.google.gson.annotations.SerializedName

/**
 * openHour and closeHour are kept as raw strings, so callers must parse them.
 */
data class OpenHoursEntity(
    @SerializedName("weekdayId") val weekdayId: Int? = null,
    @SerializedName("weekdayNameTH") val weekdayNameTH: String? = null,
    @SerializedName("weekdayNameEN") val weekdayNameEN: String? = null,
    @SerializedName("openHour") val openHour: String? = null,
    @SerializedName("closeHour") val closeHour: String? = null,
    @SerializedName("openHourStatus") val openHourStatus: String? = null
)
