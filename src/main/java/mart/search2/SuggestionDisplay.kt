package mart.search2

/**
 * サジェスト情報.
 */
data class SuggestionDisplay(

        //値無しで作成される可能性があるので初期値を入れる

        /**
         * Search関連.
         */
        val type: String = "",

        /**
         * アイテムコード.
         */
        val itemId: String = "",

        /**
         * 検索サジェストタイトル.
         */
        val title: String = "",

        /**
         * 商品画像url.
         */
        val imageUrl: String = "",

        /**
         * 優先表示順.
         */
        val sortSeq: Int = 0
)
