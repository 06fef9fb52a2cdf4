package app.mart

import shops.DecisionListModel

/**
 * One mart landing section with nullable fields: its tracking, type, order, title, see-all,
 * objects, ads request body and delayTime. delayTime is the only mutable field.
 */
data class MartLandingList(
    val firebaseTrack: String?,
    val type: String?,
    val sortSequence: Int?,
    val sectionName: String?,
    val title: String?,
    val seeAll: MartSeeAll?,
    val callDetailsFlag: Boolean?,
    val actionUrl: String?,
    val categoryType: String?,
    val objectList: List<MartLandingListObject>?,
    val requestBody: DecisionListModel?,
    var delayTime: Long?,
)
