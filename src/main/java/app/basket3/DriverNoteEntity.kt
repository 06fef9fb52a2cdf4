/*
 * Gson-parsed driver note carrying only a basket id, null when absent.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

data class DriverNoteEntity(
        @SerializedName("basketId")
        val basketId: String? = null
)
