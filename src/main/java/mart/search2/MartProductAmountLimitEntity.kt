/*
 * Gson fills this entity using the SerializedName keys, and any key missing from the JSON leaves
 * its field null. equals and hashCode both compare by field values, so two instances with the same
 * fields match in hash-based collections. Because the fields are mutable vars, changing one after
 * the object is stored in a set or map also changes its hash.
 */
package mart.search2

import com.google.gson.annotations.SerializedName

/**
 * / 通信用Entityクラス.
 */
class MartProductAmountLimitEntity {
    /**
     * 商品情報が存在しないもの＝無限在庫.
     */
    @SerializedName("isProductUnlimit")
    var isProductUnlimit: Boolean? = null
    /**
     * 購入点数上限.
     */
    @SerializedName("purchasingAmountLimit")
    var purchasingAmountLimit: Int? = null
    /**
     * インスタンス間の比較判定.
     * @param other 比較対象となる自身のクラスのインスタンス
     * @return true: 値の比較をして、すべての値が等しいなら. / false: それ以外.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartProductAmountLimitEntity) return false
        // The comparison is null-aware, so two null fields count as equal.
        if (this.isProductUnlimit != other.isProductUnlimit) return false
        if (this.purchasingAmountLimit != other.purchasingAmountLimit) return false
        return true
    }

    /**
     * ハッシュコードを返す.
     *
     * return クラス内でも値が等しいなら等価hashCodeが算出できるよう処理する
     */
    override fun hashCode(): Int {
        // The hash starts at 0 and a null field adds 0; for example true and 5 give 0*31+1231 =
        // 1231, then 1231*31+5 = 38166.
        var ret = 0
        ret *= 31
        ret += this.isProductUnlimit?.hashCode() ?: 0
        ret *= 31
        ret += this.purchasingAmountLimit?.hashCode() ?: 0
        return ret
    }

    /**
     * クラスの内容を文字列にした結果を返す.
     * @return クラスの内容文字列
     */
    override fun toString(): String {
        // Null fields print as the text null.
        return "MartProductAmountLimitEntity(" +
                "isProductUnlimit=${this.isProductUnlimit}, " +
                "purchasingAmountLimit=${this.purchasingAmountLimit}" +
                ")"
    }
}
