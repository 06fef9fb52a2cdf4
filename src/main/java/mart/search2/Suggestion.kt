package mart.search2

/**
 * サジェスト情報.
 */
data class Suggestion(

        /**
         * Search関連.
         */
        val type: String? = null,

        /**
         * アイテムコード.
         */
        val itemId: String? = null,

        /**
         * 検索サジェストタイトル.
         */
        val title: String? = null,

        /**
         * 商品画像url.
         */
        val imageUrl: String? = null,

        /**
         * 優先表示順.
         */
        val sortSeq: Int? = null
)
