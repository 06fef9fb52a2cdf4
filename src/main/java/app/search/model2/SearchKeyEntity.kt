package app.search.model2

import ee.c_2

/**
 * searchKey is nullable, so a history entry may carry no key.
 */
data class SearchKeyEntity (
    @c_2("searchKey")
    val searchKey: String?
)
