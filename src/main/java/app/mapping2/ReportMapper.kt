/*
 * Converts a food landing section entity into a landing2.LandingList, mapping each section item to
 * LandingData and each overlay to landing2.OverlayData; null lists stay null.
 */
package app.mapping2

import app.search.model2.FoodLandingSection
import app.search.model2.LandingSection
import app.search.model2.OverlayData
import javax.inject.Inject
import landing2.LandingData

class ReportMapper @Inject constructor() {
    /**
     * Sets only the item list and sectionName; every other LandingList field keeps the value it
     * gets at construction.
     */
    fun mapReport(data: FoodLandingSection): landing2.LandingList {
        return landing2.LandingList().apply {
            this.landingDataList = mapSections(data.landingSectionEntityList)
            this.sectionName = data.sectionName
        }
    }

    fun mapSections(data: List<LandingSection>?): List<LandingData>? {
        return data?.map {
            LandingData().apply {
                this.id = it.id
                this.sortSequence = it.sortSequence
                // imageUrl is used only when image is null; for example, image null and imageUrl
                // "u" gives "u".
                this.image = it.image ?: it.imageUrl
                this.name = it.name
                this.description = it.description
                this.displacement = it.displacement
                this.ratingScore = it.ratingScore
                this.showRatingFlag = it.showRatingFlag
                this.formattedRatingTotal = it.formattedRatingTotal
                this.shopStatus = it.shopStatus
                this.enableStatus = it.enableStatus
                this.deliveryTime = it.deliveryTime
                this.overlay = mapTags(it.overlay)
            }
        }
    }

    fun mapTags(data: List<OverlayData>?): List<landing2.OverlayData>? {
        return data?.map {
            landing2.OverlayData().apply {
                this.type = it.type
                this.color = it.color
                this.line1 = it.line1
                this.line2 = it.line2
            }
        }
    }
}
