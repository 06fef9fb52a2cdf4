package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import ee.c_2

/**
 * The item list is annotated "object", not its property name. All twelve properties are nullable,
 * so a null callDetailsFlag is distinct from false.
 */
data class LandingListEntity (
    @c_2("object")
    val landingDataEntity: List<LandingDataEntity>?,
    @c_2("sortSequence")
    val sortSequence: Int?,
    @c_2("title")
    val title: String?,
    @c_2("type")
    val type: String?,
    @c_2("actionUrl")
    val actionUrl: String?,
    @c_2("categoryType")
    val categoryType: String?,
    @c_2("firebaseTrack")
    val firebaseTrack: String?,
    @c_2("seeAll")
    val seeAll: SeeAllEntity?,
    @c_2("sectionName")
    val sectionName: String?,
    @c_2("callDetailsFlag")
    val callDetailsFlag: Boolean?,
    @c_2("requestBody")
    val requestBodyEntity: AdsRequestBodyEntity?,
    @c_2("delayTime")
    val delayTime: Long?
)
