/*
 * One section of LandingData entries, with its own order, title, type, links, tracking string,
 * request and delay value.
 */
package landing2

import shops.DecisionListModel

/**
 * landingDataList starts as an empty list but is nullable, so readers still need a null check.
 */
data class LandingList (
        var landingDataList : List<LandingData>? = emptyList(),
        var sortSequence : Int?= null,
        var title : String?= null,
        var type : String?= null,
        var actionUrl: String?= null,
        var categoryType : String?= null,
        var firebaseTrack : String?= null,
        var seeAll : SeeAll?= null,
        var sectionName : String?= null,
        var callDetailsFlag : Boolean?= null,
        var requestBody : DecisionListModel?= null,
        var delayTime: Long?= null
)
