package app.searchhistory

/**
 * searchKey may be null; SearchHistoryMapper copies it as is.
 */
data class SearchKeyEntity(
        @ee.c_2("searchKey")
        val searchKey: String?
)
