/*
 * Holds one weekday's opening hours parsed from JSON. Gson maps each @SerializedName key to its
 * field, and every field defaults to null, so a missing key stays null. Being a data class, it
 * gets generated equality, hashing and copy.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "unused")
data class OpenHoursEntity(
        @SerializedName("weekdayId")
        val weekdayId: Int? = null,

        @SerializedName("weekdayNameTH")
        val weekdayNameTH: String? = null,

        @SerializedName("weekdayNameEN")
        val weekdayNameEN: String? = null,

        @SerializedName("openHour")
        val openHour: String? = null,

        @SerializedName("closeHour")
        val closeHour: String? = null,

        @SerializedName("openHourStatus")
        val openHourStatus: String? = null
) {


}
