/*
 * Mutable promotion overlay record whose fields default to empty strings and zero.
 */
package overlay.model

data class OtaOverlayData(
    var promotionType: String? = "",
    var promotionCode: String? = "",
    var line1: String? = "",
    var line2: String? = "",
    var name: String? = "",
    var sortSeq: Int? = 0
) {
}
