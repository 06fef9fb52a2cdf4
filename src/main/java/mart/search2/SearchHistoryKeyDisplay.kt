package mart.search2

/**
 * データ取得用モデル値.
 */
data class SearchHistoryKeyDisplay(
        //値無しで作成される可能性があるので初期値を入れる
        /**
         * 検索文字列.
         */
        val searchKey: String = ""
)
