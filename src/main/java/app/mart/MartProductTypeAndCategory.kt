/*
 * Mutable page of mart lists with paging counters; defaults describe an empty last page.
 */
package app.mart

data class MartProductTypeAndCategory(
	var martList: List<PlayListSeeAllMartList> = emptyList(),
	var pageSize : Int = 0,
	var pageNumber : Int = 0,
	var totalPage : Int = 0,
	var lastPageFlag : Boolean=true
)
