package app.search.model

import ee.c_2

/**
 * Carries only the search key, which cannot be null.
 */
data class SearchHistoryRequest(
    @c_2("searchKey")
    var searchKey: String
)
