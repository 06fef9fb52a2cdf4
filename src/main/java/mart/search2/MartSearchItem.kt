package mart.search2

/**
 * 検索商品データ取得用モデル.
 */
data class MartSearchItem(
        /**
         * 商品情報.
         */
        val mart: MartSearchShop?,
        /**
         * ページサイズ.
         */
        val pageSize: Int?,

        /**
         * ページ数.
         */
        val pageNumber: Int?,

        /**
         * トータルページ数.
         */
        val totalPage: Int?,

        /**
         * 最終ページフラグ.
         */
        val lastPageFlag: Boolean?
)
