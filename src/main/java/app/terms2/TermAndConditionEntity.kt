/*
 * Gson model for a versioned terms entry whose description holds the en and th texts.
 */
package app.terms2

import com.google.gson.annotations.SerializedName

data class TermAndConditionEntity(
    @SerializedName("version")
    val version: String,
    @SerializedName("description")
    val description: TermAndConditionDescriptionEntity
)
