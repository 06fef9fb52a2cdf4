package mart.search2

/**
 * データ取得用モデル値.
 */
data class MartProductAmountLimit(
        /**
         * 商品情報が存在しないもの＝無限在庫.
         */
        val isProductUnlimit: Boolean? = null,
        /**
         * 購入点数上限.
         */
        val purchasingAmountLimit: Int? = null
)
