/*
 * The Parcelable mart landing page for screens, where every field defaults to empty rather than
 * null.
 */
package app.mart

import kotlinx.parcelize.Parcelize
import model.BaseModel

@Parcelize
data class MartLandingDisplay(
	val customText: String = "",
	val backgroundUrl:String = "",
	val landList: List<MartLandingListDisplay> = emptyList(),
) : BaseModel()
