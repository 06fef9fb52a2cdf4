/*
 * Gson record of one landing list item; each JSON key fills the nullable field it names, and a key
 * missing from the JSON leaves that field null.
 */
package app.mart

import com.google.gson.annotations.SerializedName

data class MartLandingListObjectEntity(
    @SerializedName(value = "id") val id: Long?,
    @SerializedName(value = "sortSequence") val sortSequence: Int?,
    @SerializedName(value = "image") val image: String?,
    @SerializedName(value = "name") val name: String?,
    @SerializedName(value = "url") val url: String?,
)
