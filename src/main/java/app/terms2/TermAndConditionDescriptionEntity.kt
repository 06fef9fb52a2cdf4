/*
 * Gson model pairing two description strings read from the "en" and "th" keys.
 */
package app.terms2

import com.google.gson.annotations.SerializedName

data class TermAndConditionDescriptionEntity(
    @SerializedName("en")
    val en: String,
    @SerializedName("th")
    val th: String
)
