/*
 * Holds the same three ad values as AdsEntity, with the request body as a DecisionListModel, and
 * compares, hashes and prints them as a value.
 */
package app.search

import shops.DecisionListModel

class AdsItem(val delayTime: Long?, val showAfter: String?, val requestBody: DecisionListModel?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsItem) return false
        if (delayTime != other.delayTime) return false
        if (showAfter != other.showAfter) return false
        if (requestBody != other.requestBody) return false
        return true
    }

    /**
     * An item whose three fields are all null hashes to 0, the same as any other all-null item.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (showAfter?.hashCode() ?: 0)
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdsItem(delayTime=$delayTime, showAfter=$showAfter, requestBody=$requestBody)"
    }
}
