/*
 * A Gson entity for one search result page, with a nested shop entity and four nullable paging
 * fields. Any key missing from the JSON stays null. equals compares all five fields, and comparing
 * the shop calls that entity's own equals. hashCode combines the same five fields in the same
 * order, so instances that are equal always share a hash.
 */
package mart.search2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * / 通信用Entityクラス.
 */
class MartSearchItemEntity : BaseEntity() {
    /**
     * 商品情報.
     */
    @SerializedName("mart")
    var mart: MartSearchShopEntity? = null
    /**
     * ページサイズ.
     */
    @SerializedName("pageSize")
    var pageSize: Int? = null
    /**
     * ページ数.
     */
    @SerializedName("pageNumber")
    var pageNumber: Int? = null
    /**
     * トータルページ数.
     */
    @SerializedName("totalPage")
    var totalPage: Int? = null
    /**
     * 最終ページフラグ.
     */
    @SerializedName("lastPageFlag")
    var lastPageFlag: Boolean? = null
    /**
     * インスタンス間の比較判定.
     * @param other 比較対象となる自身のクラスのインスタンス
     * @return true: 値の比較をして、すべての値が等しいなら. / false: それ以外.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchItemEntity) return false
        // Using != here calls the shop entity's equals, so shop content decides equality rather
        // than identity.
        if (this.mart != other.mart) return false
        if (this.pageSize != other.pageSize) return false
        if (this.pageNumber != other.pageNumber) return false
        if (this.totalPage != other.totalPage) return false
        if (this.lastPageFlag != other.lastPageFlag) return false
        return true
    }

    /**
     * ハッシュコードを返す.
     *
     * return クラス内でも値が等しいなら等価hashCodeが算出できるよう処理する
     */
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
        // example, with only pageSize=20 set: 20, then 620, 19220, 595820. Larger values wrap
        // silently on Int overflow.
        var ret = 0
        ret *= 31
        ret += this.mart?.hashCode() ?: 0
        ret *= 31
        ret += this.pageSize?.hashCode() ?: 0
        ret *= 31
        ret += this.pageNumber?.hashCode() ?: 0
        ret *= 31
        ret += this.totalPage?.hashCode() ?: 0
        ret *= 31
        ret += this.lastPageFlag?.hashCode() ?: 0
        return ret
    }

    /**
     * クラスの内容を文字列にした結果を返す.
     * @return クラスの内容文字列
     */
    override fun toString(): String {
        // The nested shop appears through its own toString.
        return "MartSearchItemEntity(" +
                "mart=${this.mart}, " +
                "pageSize=${this.pageSize}, " +
                "pageNumber=${this.pageNumber}, " +
                "totalPage=${this.totalPage}, " +
                "lastPageFlag=${this.lastPageFlag}" +
                ")"
    }
}
