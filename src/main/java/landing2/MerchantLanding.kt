/*
 * Top-level landing result: a list of LandingList sections plus a search label.
 */
package landing2

data class MerchantLanding (
        var landingList : List<LandingList>? = emptyList(),
        var searchLabel : String?= null
)
