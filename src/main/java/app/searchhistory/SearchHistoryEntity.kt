package app.searchhistory

import app.entity3.BaseEntity

/**
 * SearchHistoryMapper maps this list in order into SearchHistory.
 */
data class SearchHistoryEntity(
        @ee.c_2("searchHistoryList")
        val searchHistoryList: List<SearchKeyEntity>
): BaseEntity()
