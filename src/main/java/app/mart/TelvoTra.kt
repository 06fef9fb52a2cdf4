package app.mart

import app.entity3.BaseEntity

/**
 * Every field may be null, unlike the defaulted fields of TelvoTraDisplay.
 */
data class TelvoTra(
	val customText: String?,
	val backgroundUrl:String?,
	val landList: List<TelvoTraList>?,
) : BaseEntity()
