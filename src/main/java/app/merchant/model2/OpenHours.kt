/*
 * Holds one weekday's open and close hours as strings, plus a status.
 */
package app.merchant.model2

data class OpenHours(
    var weekdayId: Int? = null,
    var weekdayNameTH: String? = null,
    var weekdayNameEN: String? = null,
    var openHour: String? = null,
    var closeHour: String? = null,
    var openHourStatus: String? = null
)
