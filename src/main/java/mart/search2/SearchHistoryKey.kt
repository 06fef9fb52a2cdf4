package mart.search2

/**
 * データ取得用モデル値.
 */
data class SearchHistoryKey(
        /**
         * 検索文字列.
         */
        val searchKey: String? = null
)
