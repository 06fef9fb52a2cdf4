/*
 * Pairs a section name with its list of ShopsList entries.
 */
package shops

data class SponsoredShops(
    val sectionName: String,
    val shopsList: List<ShopsList>
)
