package app.basket3

import json.SerializedName2

/**
 * basketId stays null when the key is missing from the JSON.
 */
data class DriverNoteEntity(
        @SerializedName2("basketId")
        val basketId: String? = null
)
