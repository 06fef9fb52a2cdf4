/*
 * Converts a DetailsEntity into an AuthenticationConfig, copying most fields directly and
 * rebuilding the nested ads tracking template. The conversion runs through a chain of private
 * extensions: SummaryEntity becomes AdsOrderTrackTemplate, SectionEntity becomes Section,
 * SourceEntity becomes Source, and the request body becomes a DecisionListModel of CreativeModel
 * entries. The help links are rewritten so they always carry an https scheme.
 */
package mapper2

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import app.config.AdsOrderTrackTemplate
import app.config.AuthenticationConfig
import app.config.Section
import app.config.Source
import app.entity3.DetailsEntity
import app.entity3.SectionEntity
import app.entity3.SourceEntity
import app.entity3.SummaryEntity
import util.orZeroLong
import javax.inject.Inject
import shops.CreativeModel
import shops.DecisionListModel

class CustomerProfileMapper @Inject constructor() {

    /**
     * Produces a new config on each call; a null nested template leaves adsOrderTrackTemplate null
     * instead of building an empty one.
     */
    fun mapCustomerProfile(entity: DetailsEntity): AuthenticationConfig {
        return AuthenticationConfig().apply {
            termAndCondition = entity.termAndCondition
            preferenceCategory = entity.preferenceCategory
            // A missing mart category becomes an empty string, while preferenceCategory is copied
            // unchanged even when it is null.
            preferenceCategoryMart = entity.preferenceCategoryMart ?: ""
            helpLinkTh = entity.helpLinkTh.normalizeUrl()
            helpLinkEn = entity.helpLinkEn.normalizeUrl()

            orderReviewSummary = entity.orderReviewSummary
            landingDeliveryTime = entity.landingDeliveryTime
            landingDeliveryDistance = entity.landingDeliveryDistance
            merchantDeliveryTime = entity.merchantDeliveryTime
            merchantDeliveryFee = entity.merchantDeliveryFee
            merchantDeliveryDistance = entity.merchantDeliveryDistance
            expressServiceToggle = entity.expressServiceToggle
            otaServiceToggle = entity.otaServiceToggle
            martServiceToggle = entity.martServiceToggle
            foodServiceToggle = entity.foodServiceToggle
            popupToggle = entity.popupToggle
            ridehailingServiceToggle = entity.ridehailingServiceToggle
            adsGlobalFlag = entity.adsGlobalFlag
            adsOrderTrackTemplate =
                entity.adsOrderTrackTemplate?.mapAddress()
        }
    }

    private fun SummaryEntity.mapAddress(): AdsOrderTrackTemplate {

        return AdsOrderTrackTemplate().apply {
            section = this@mapAddress.section.mapProfileDetails()
        }
    }

    /**
     * The receiver may be null. Calling toString on a null value gives the text "null", so a
     * missing section yields fields holding "null", not empty strings.
     */
    private fun SectionEntity?.mapProfileDetails(): Section {
        return Section().apply {
            name = this@mapProfileDetails?.name.toString()
            firebaseTrack = this@mapProfileDetails?.firebaseTrack.toString()
            type = this@mapProfileDetails?.type.toString()
            title = this@mapProfileDetails?.title.toString()
            delayTime = this@mapProfileDetails?.delayTime.orZeroLong()
            // With no source the nested section stays null and no Source object is built.
            section =  this@mapProfileDetails?.source?.mapContactInfo()
        }
    }

    private fun SourceEntity.mapContactInfo(): Source {
        return Source().apply {
            type = this@mapContactInfo.type
            requestBody =  this@mapContactInfo.requestBody.mapPreferenceWrapper
        }
    }

    /**
     * A null body or null placements list produces a DecisionListModel that wraps null, not an
     * empty list.
     */
    private val AdsRequestBodyEntity?.mapPreferenceWrapper: DecisionListModel
        get() =
            DecisionListModel(this?.placements?.mapPreferences())

    /**
     * Builds one CreativeModel per placement in the same order, passing the fields positionally,
     * so their order must match the CreativeModel constructor.
     */
    private fun List<AdsPlacementEntity>.mapPreferences(): List<CreativeModel> {
        return this.map { divEntry ->
            CreativeModel(
                divEntry.divName,
                divEntry.networkId,
                divEntry.siteId,
                divEntry.zoneIds,
                divEntry.adTypes,
                divEntry.count,
                divEntry.eventIds
            )
        }
    }

    private fun String.normalizeUrl(): String {
        return when {
            this.startsWith("http://") -> {
                this.replace("http://", "https://") // Convert to HTTPS
            }

            this.startsWith("https://") -> {
                this
            }

            else -> {
                "https://$this" // Add HTTPS if missing
            }
        }
    }
}
