/*
 * Holds mart landing page data: a custom text, a background URL and its sections, all nullable, on
 * a BaseEntity.
 */
package app.mart

import app.entity3.BaseEntity

data class MartLanding(
	val customText: String?,
	val backgroundUrl:String?,
	val landList: List<MartLandingList>?,
) : BaseEntity()
