/*
 * Data for one see-all page, where only the page counters may be null.
 */
package app.mart

data class PlayListSeeAll(
    val totalPage: Int?,
    val pageNumber: Int?,
    val pageSize: Int,
    val cacheFlag: Boolean,
    val martListTitle: String,
    val lastPageFlag: Boolean,
    val martList: List<PlayListSeeAllMartList>,
)
