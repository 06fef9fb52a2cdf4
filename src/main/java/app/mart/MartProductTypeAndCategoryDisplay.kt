/*
 * Immutable, parcelable counterpart of MartProductTypeAndCategory that holds display items, with
 * the same defaults: an empty page flagged as the last.
 */
package app.mart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MartProductTypeAndCategoryDisplay(
	val martList: List<PlayListSeeAllMartListDisplay> = emptyList(),
	val pageSize : Int = 0,
	val pageNumber : Int = 0,
	val totalPage : Int = 0,
	val lastPageFlag : Boolean=true
) : Parcelable
