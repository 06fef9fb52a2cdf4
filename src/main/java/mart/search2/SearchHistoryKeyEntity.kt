/*
 * A Gson entity holding one search string. Equality and hashing depend only on that string, and a
 * missing key leaves it null.
 */
package mart.search2

import com.google.gson.annotations.SerializedName

/**
 * / 通信用Entityクラス.
 */
class SearchHistoryKeyEntity {
    /**
     * 検索文字列.
     */
    @SerializedName("searchKey")
    var searchKey: String? = null
    /**
     * インスタンス間の比較判定.
     * @param other 比較対象となる自身のクラスのインスタンス
     * @return true: 値の比較をして、すべての値が等しいなら. / false: それ以外.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryKeyEntity) return false
        if (this.searchKey != other.searchKey) return false
        return true
    }

    /**
     * ハッシュコードを返す.
     *
     * return クラス内で+演算された数値
     */
    override fun hashCode(): Int {
        // The hash is the string's own hash, and null gives 0. Equal strings therefore always give
        // equal hashes, which keeps this consistent with equals.
        return this.searchKey?.hashCode() ?: 0
    }

    /**
     * クラスの内容を文字列にした結果を返す.
     * @return クラスの内容文字列
     */
    override fun toString(): String {
        return "SearchHistoryKeyEntity(" +
                "searchKey=${this.searchKey}" +
                ")"
    }
}
