/*
 * Converts network entities into the app's models for authentication config, ad order-track
 * templates, registration, mobile validation and preload checks. mapDetails drives the deepest
 * path: each order-track template goes through mapSummary, then mapInfo, then mapLink. mapLink
 * turns the ad request body into a DecisionListModel of CreativeModel placements. The class keeps
 * no state, so its methods can be called in any order. Null handling differs by field: some fields
 * get fallbacks from orZero, orEmpty or orFalse, and others pass through unchanged.
 */
package app.basket.factory

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import app.entity2.AuthenticationCustomerRegistrationEntity
import app.entity2.AuthenticationMobileValidationEntity
import app.entity2.ETDATermAndConditionEntity
import app.entity2.PreloadAndResumeCheckEntity
import app.entity3.DetailsEntity
import app.entity3.SectionEntity
import app.entity3.SourceEntity
import app.entity3.SummaryEntity
import app.util2.orFalse
import app.util2.orZero
import auth.AdsOrderTrackTemplate
import auth.AuthenticationConfig
import auth.AuthenticationCustomerRegistration
import auth.AuthenticationMobileValidation
import auth.PreloadAndResumeCheck
import auth.Section
import auth.Source
import shops.CreativeModel
import shops.DecisionListModel
import terms.TermAndConditionDisplay
import javax.inject.Inject

class ModelMapper @Inject constructor() {
    /**
     * Returns null for a null receiver and otherwise copies path, version and effectiveDate from
     * each item. mapProfile calls it after orEmpty, so it never passes a null list here.
     */
    private fun List<ETDATermAndConditionEntity>?.mapTermsList(): List<TermAndConditionDisplay>? =
        this?.run {
            map { item ->
                TermAndConditionDisplay(
                    path = item.path,
                    version = item.version,
                    effectiveDate = item.effectiveDate
                )
            }
        }

    // Forces the https scheme on a help link
    private fun String.convertURL(): String =
        when {
            contains("http://") -> {
                replace("http://", "https://")
            }

            !contains("https://") -> {
                "https://$this"
            }

            else -> {
                this
            }
        }

    /**
     * Each placement field is copied as is. The orEmpty only matters for a null receiver, and
     * mapItemContainer never passes one because it uses a safe call, so a missing placements list
     * stays null there.
     */
    private fun List<AdsPlacementEntity>?.mapItems(): List<CreativeModel> =
        this?.run {
            map { item ->
                CreativeModel(
                    divName = item.divName,
                    networkId = item.networkId,
                    siteId = item.siteId,
                    zoneIds = item.zoneIds,
                    adsTypes = item.adsTypes,
                    count = item.count,
                    eventIds = item.eventIds
                )
            }
        }.orEmpty()

    /**
     * A null entity still yields a DecisionListModel, with placements set to null.
     */
    private fun AdsRequestBodyEntity?.mapItemContainer(): DecisionListModel =
        DecisionListModel(
            placements = this?.placements?.mapItems()
        )

    // A missing section still yields a Section, with "null" texts
    fun mapInfo(entity: SectionEntity?): Section =
        Section(
            name = entity?.name.toString(),
            firebaseTrack = entity?.firebaseTrack.toString(),
            type = entity?.type.toString(),
            title = entity?.title.toString(),
            delayTime = entity?.delayTime.orZero(),
            section = entity?.source?.let { mapLink(it) }
        )

    /**
     * Only the request body is converted, through mapItemContainer, and type is copied as is.
     */
    fun mapLink(entity: SourceEntity): Source =
        Source(
            type = entity.type,
            requestBody = entity.requestBody.mapItemContainer()
        )

    /**
     * Passes the possibly null section straight to mapInfo, so the template always carries a
     * Section.
     */
    fun mapSummary(entity: SummaryEntity): AdsOrderTrackTemplate =
        AdsOrderTrackTemplate(
            section = mapInfo(entity.section)
        )

    /**
     * Only preferenceCategoryMart and the two help links are changed on the way through. Each ad
     * template is mapped through mapSummary only when present and stays null otherwise. Every
     * other field is copied unchanged.
     */
    fun mapDetails(entity: DetailsEntity): AuthenticationConfig =
        entity.run {
            AuthenticationConfig(
                termAndCondition = termAndCondition,
                preferenceCategory = preferenceCategory,
                preferenceCategoryMart = preferenceCategoryMart.orEmpty(),
                helpLinkTh = helpLinkTh.convertURL(),
                helpLinkEn = helpLinkEn.convertURL(),
                orderReviewSummary = orderReviewSummary,
                landingDeliveryTime = landingDeliveryTime,
                landingDeliveryDistance = landingDeliveryDistance,
                merchantDeliveryTime = merchantDeliveryTime,
                merchantDeliveryFee = merchantDeliveryFee,
                merchantDeliveryDistance = merchantDeliveryDistance,
                expressServiceToggle = expressServiceToggle,
                otaServiceToggle = otaServiceToggle,
                martServiceToggle = martServiceToggle,
                foodServiceToggle = foodServiceToggle,
                popupToggle = popupToggle,
                taxonomyExpiry = taxonomyExpiry,
                ridehailingServiceToggle = ridehailingServiceToggle,
                adsGlobalFlag = adsGlobalFlag,
                adsOrderTrackTemplate = adsOrderTrackTemplate?.let { mapSummary(it) },
                adsMartOrderTrackTemplate = adsMartOrderTrackTemplate?.let { mapSummary(it) }
            )
        }

    /**
     * This is a plain field-by-field copy of the user id and the tokens, with no defaults applied.
     */
    fun mapSettings(entity: AuthenticationCustomerRegistrationEntity): AuthenticationCustomerRegistration =
        entity.run {
            AuthenticationCustomerRegistration(
                userId = userId,
                idToken = idToken,
                accessToken = accessToken,
                refreshToken = refreshToken,
                customToken = customToken
            )
        }

    /**
     * This is a plain copy of the identity, the tokens, pageType and the deletion-request fields,
     * with no defaults applied.
     */
    fun mapOptions(entity: AuthenticationMobileValidationEntity): AuthenticationMobileValidation =
        entity.run {
            AuthenticationMobileValidation(
                userId = userId,
                idToken = idToken,
                firstName = firstName,
                lastName = lastName,
                accessToken = accessToken,
                refreshToken = refreshToken,
                customToken = customToken,
                pageType = pageType,
                deleteCustomerPeriodDay = deleteCustomerPeriodDay,
                deleteCustomerRequestDate = deleteCustomerRequestDate
            )
        }

    /**
     * Most fields get a fallback from orZero, orEmpty or orFalse. lastName, imageUrl and email
     * pass through unchanged and may stay null. The terms list is emptied before it is mapped, so
     * it comes out non-null.
     */
    fun mapProfile(entity: PreloadAndResumeCheckEntity): PreloadAndResumeCheck =
        entity.run {
            PreloadAndResumeCheck(
                tcAcceptRequired = tcAcceptRequired.orZero(),
                categoryRequired = categoryRequired.orZero(),
                categoryRequiredMart = categoryRequiredMart.orZero(),
                userStatus = userStatus.orEmpty(),
                firstName = firstName.orEmpty(),
                middleName = middleName.orEmpty(),
                language = language.orEmpty(),
                lastName = lastName,
                imageUrl = imageUrl,
                title = title.orEmpty(),
                email = email,
                isVerifiedEmail = isVerifiedEmail.orFalse(),
                requestDeleteFlag = requestDeleteFlag.orFalse(),
                termAndConditionList = termAndConditionList.orEmpty().mapTermsList()
            )
        }
}
