package overlay.model

/**
 * Display model whose fields default to "" and 0 rather than null, though the setters still accept
 * null. Being a data class, equals and hashCode read these mutable fields.
 */
data class OtaOverlayData(
    private var promotionType: String? = "",
    private var promotionCode: String? = "",
    private var line1: String? = "",
    private var line2: String? = "",
    private var name: String? = "",
    private var sortSeq: Int? = 0
) {
    fun getLine1(): String? {
        return line1
    }

    fun getLine2(): String? {
        return line2
    }

    fun getName(): String? {
        return name
    }

    fun getPromotionCode(): String? {
        return promotionCode
    }

    fun getPromotionType(): String? {
        return promotionType
    }

    fun getSortSeq(): Int? {
        return sortSeq
    }

    fun setLine1(line1: String?) {
        this.line1 = line1
    }

    fun setLine2(line2: String?) {
        this.line2 = line2
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setPromotionCode(promotionCode: String?) {
        this.promotionCode = promotionCode
    }

    fun setPromotionType(promotionType: String?) {
        this.promotionType = promotionType
    }

    /**
     * Changing a field changes hashCode, so an instance mutated while held in a hash set or map
     * key may not be found again.
     */
    fun setSortSeq(sortSeq: Int?) {
        this.sortSeq = sortSeq
    }
}
