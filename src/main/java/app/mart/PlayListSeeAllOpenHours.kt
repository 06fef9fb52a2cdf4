package app.mart

//Open Hours
data class PlayListSeeAllOpenHours(
    val weekdayNameTH: String?,
    val openHour: String?,
    val closeHour: String?
)
