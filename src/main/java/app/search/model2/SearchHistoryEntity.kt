package app.search.model2

import app.response.ApiResponse
import ee.c_2

/**
 * Unlike the other lists here, searchHistoryList is declared non-null, though each entry's key is
 * nullable.
 */
data class SearchHistoryEntity (
    @c_2("searchHistoryList")
    val searchHistoryList: List<SearchKeyEntity>
) : ApiResponse()
