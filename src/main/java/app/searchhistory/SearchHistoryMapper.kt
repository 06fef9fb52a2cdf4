/*
 * Builds a SearchHistory from a SearchHistoryEntity by copying each entry's searchKey, keeping
 * list order and size.
 */
package app.searchhistory

import javax.inject.Inject

class SearchHistoryMapper @Inject constructor() {

    private fun toSearchKeys(list: List<SearchKeyEntity>) =
            list.map {
                SearchKey(searchKey = it.searchKey)
            }

    fun map(entity: SearchHistoryEntity):SearchHistory =
            SearchHistory(searchHistoryList = toSearchKeys(entity.searchHistoryList))

}
