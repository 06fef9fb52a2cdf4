package shops

/**
 * One ads placement of a [DecisionListModel], mapped from an AdsPlacementEntity; every field is
 * nullable, as in the entity.
 */
data class CreativeModel(
    val divName: String?,
    val networkId: Long?,
    val siteId: Long?,
    val zoneIds: List<Int>?,
    val adsTypes: List<Int>?,
    val count: Int?,
    val eventIds: List<Int>?
)
