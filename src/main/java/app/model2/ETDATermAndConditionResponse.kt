/*
 * Holds a flag that Gson reads from the JSON key "continue" into continues.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ETDATermAndConditionResponse(
    @SerializedName("continue")
    val continues: Boolean? = true
)
