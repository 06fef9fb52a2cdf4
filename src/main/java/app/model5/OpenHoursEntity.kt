package app.model5

import ee.SerializedName2

/**
 * openHour and closeHour are plain strings, not times, so parse them before comparing. Any field
 * may be null.
 */
data class OpenHoursEntity(
    @SerializedName2("weekdayId") val weekdayId: Int? = null,
    @SerializedName2("weekdayNameTH") val weekdayNameTH: String? = null,
    @SerializedName2("weekdayNameEN") val weekdayNameEN: String? = null,
    @SerializedName2("openHour") val openHour: String? = null,
    @SerializedName2("closeHour") val closeHour: String? = null,
    @SerializedName2("openHourStatus") val openHourStatus: String? = null
)
