/*
 * One landing entry: display texts, image, status strings, a rating with its show flag, overlays
 * and an attached DecisionListModel request.
 */
package landing2

import shops.DecisionListModel

/**
 * Every property is mutable and defaults to null, so an instance can be built empty and filled
 * field by field.
 */
data class LandingData (
        var id : Long ?= null,
        var sortSequence : Int?= null,
        var image : String?= null,
        var name : String?= null,
        var description : String?= null,
        var displacement : String?= null,
        var address : String?= null,
        var ribbon : String?= null,
        var shopStatus : String?= null,
        var enableStatus : String?= null,
        var url : String?= null,
        var deliveryTime : String?= null,
        var ratingScore : Double?= null,
        var showRatingFlag : Boolean?= null,
        var formattedRatingTotal : String?= null,
        var overlay : List<OverlayData>?= null,
        var requestBody : DecisionListModel?= null
)
