/*
 * A Gson entity for one search suggestion: a type, item code, title, image address and display
 * order, each null when its key is missing. equals checks all five fields in turn. hashCode
 * combines them in the same order, so equal instances share a hash.
 */
package mart.search2

import com.google.gson.annotations.SerializedName

/**
 * / 通信用Entityクラス.
 */
class SuggestionEntity {
    /**
     * Search関連.
     */
    @SerializedName("type")
    var type: String? = null
    /**
     * アイテムコード.
     */
    @SerializedName("itemId")
    var itemId: String? = null
    /**
     * 検索サジェストタイトル.
     */
    @SerializedName("title")
    var title: String? = null
    /**
     * 商品画像url.
     */
    @SerializedName("imageUrl")
    var imageUrl: String? = null
    /**
     * 優先表示順.
     */
    @SerializedName("sortSeq")
    var sortSeq: Int? = null
    /**
     * インスタンス間の比較判定.
     * @param other 比較対象となる自身のクラスのインスタンス
     * @return true: 値の比較をして、すべての値が等しいなら. / false: それ以外.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionEntity) return false
        // Fields are checked in order and the first difference returns false; two nulls count as
        // equal.
        if (this.type != other.type) return false
        if (this.itemId != other.itemId) return false
        if (this.title != other.title) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.sortSeq != other.sortSeq) return false
        return true
    }

    /**
     * ハッシュコードを返す.
     *
     * return クラス内でも値が等しいなら等価hashCodeが算出できるよう処理する
     */
    override fun hashCode(): Int {
        // Field order shapes the result. For example, type "a" alone gives 97 multiplied by 31
        // four times, 97*923521 = 89581537, while sortSeq=1 alone gives 1.
        var ret = 0
        ret *= 31
        ret += this.type?.hashCode() ?: 0
        ret *= 31
        ret += this.itemId?.hashCode() ?: 0
        ret *= 31
        ret += this.title?.hashCode() ?: 0
        ret *= 31
        ret += this.imageUrl?.hashCode() ?: 0
        ret *= 31
        ret += this.sortSeq?.hashCode() ?: 0
        return ret
    }

    /**
     * クラスの内容を文字列にした結果を返す.
     * @return クラスの内容文字列
     */
    override fun toString(): String {
        // Every field is printed in full, including the image address.
        return "SuggestionEntity(" +
                "type=${this.type}, " +
                "itemId=${this.itemId}, " +
                "title=${this.title}, " +
                "imageUrl=${this.imageUrl}, " +
                "sortSeq=${this.sortSeq}" +
                ")"
    }
}
