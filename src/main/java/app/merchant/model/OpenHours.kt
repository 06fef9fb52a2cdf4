/*
 * Holds one weekday's id, names, open and close hours and status text, all nullable.
 */
package app.merchant.model

data class OpenHours(
    val weekdayId: Int? = null,
    val weekdayNameTH: String? = null,
    val weekdayNameEN: String? = null,
    val openHour: String? = null,
    val closeHour: String? = null,
    val openHourStatus: String? = null
)
