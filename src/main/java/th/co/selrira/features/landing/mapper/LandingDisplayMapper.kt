/*
 * Converts landing-page models, ad-server decisions, Braze banner cards and balance models into
 * the display objects the landing screen renders. The main path starts at transform, which passes
 * the section list to transformMainLandingSectionDisplay. That method picks sections by their type
 * string, turns each one into one or more LandingSectionDisplay entries through the private
 * helpers, and sorts the result by sortSequence. Two AppPreferences values steer the output:
 * isBzBannerToggle decides whether carousel banners come from the landing data or are left empty,
 * and appLanguage selects localized remote-config values for service cards. The card flex-basis
 * and wrap helpers must agree with shouldDisplayLargeImage on which card fills a whole row.
 */
package th.co.selrira.features.landing.mapper

import android.content.res.Resources
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.amount.domain.CoinBalance
import app.amount.domain.CoinBalanceDisplay
import app.common.enums.BannerType
import app.common.enums.LinkType2
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.landing.Landing
import app.landing.LandingObject
import app.landing.LandingLayoutType
import app.landing.LandingSectionActionDisplay
import app.landing.LandingSectionDisplay
import app.landing.MainLanding
import app.landing.MainLandingBannerCarousalSquareSectionDisplay
import app.landing.MainLandingBannerImageSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.landing.MainLandingCardSectionDisplay
import app.landing.MainLandingDisplay
import app.landing.MainLandingPlaylistSectionDisplay
import app.pocket.balance.PocketBalance
import app.pocket.balance.PocketBalanceDisplay
import util.booleanOrFalse
import util.formatTwoDecimals
import util.formatWithCurrency
import util.ifTrueGet
import util.orZero
import util.orZeroInt
import util.orZeroLong
import com.adzerk.android.sdk.rest.Decision
import com.braze.models.cards.BannerImageCard
import contactmenu.ServiceCardEntity
import javax.inject.Inject
import shops.CreativeModel
import shops.DecisionListModel
import th.co.selrira.common.mapper.MapValueReader
import th.co.selrira.features.landing.R
import th.`in`.robinhood.R as AppR

/**
 * Holds no state besides the injected Resources and AppPreferences. Preferences are read on every
 * call, so a change to the toggle, user role or language takes effect at the next mapping.
 */
class LandingDisplayMapper @Inject constructor(
    private val resources: Resources,
    private val preferencesHelper: AppPreferences,
) : MapValueReader() {

    /**
     * A null customText becomes an empty string, and all section work is delegated to
     * transformMainLandingSectionDisplay.
     */
    fun transform(model: MainLanding): MainLandingDisplay {
        return model.run {
            MainLandingDisplay(
                customText = customText.orEmpty(),
                sectionList = transformMainLandingSectionDisplay(landingList)
            )
        }
    }

    /**
     * Maps each ad decision to one AdsItemDisplay and keeps the input order. Only the last entry
     * of decision.contents is read, so a decision with an empty contents list makes last() throw
     * NoSuchElementException.
     */
    fun transformAdsItemDisplay(list: List<Decision>): List<AdsItemDisplay> {
        return list.map { decision ->
            val content = decision.contents.last()

            // A deeplink stored in creativeMetadata wins. When the key is absent or holds an empty
            // string, the decision's clickUrl is used instead. A non-String value under the key
            // makes the cast throw.
            val deeplink = content.creativeMetadata.getOrDefault(DEEPLINK, "") as String
            // A missing height or width becomes 0.0. A value that is present must already be a
            // Double, because an Int or a String fails the cast.
            val height =
                (content.creativeData[IMAGE_HEIGHT] == null).ifTrueGet { 0.0 } ?: (content.creativeData[IMAGE_HEIGHT]) as Double
            val width =
                (content.creativeData[IMAGE_WIDTH] == null).ifTrueGet { 0.0 } ?: (content.creativeData[IMAGE_WIDTH]) as Double
            val finalDeeplink = deeplink.ifEmpty { decision.clickUrl.orEmpty() }
            val imageUrl = (content.creativeData[IMAGE_URL] == null).ifTrueGet { "" } ?: content.creativeData[IMAGE_URL] as String
            val impressionUrl = decision.impressionUrl.orEmpty()
            val title = content.title.orEmpty()

            // Getting the last item from the event list.
            val conversionTrackingUrl = decision.events.lastOrNull()?.url.orEmpty()

            // shopIds is read from creativeMetadata, not creativeData, and is cast unchecked to
            // List<String>. An absent key gives an empty list.
            val shopIds =
                (content.creativeMetadata[SHOP_ID] == null).ifTrueGet { emptyList<String>() } ?: (content.creativeMetadata[SHOP_ID]) as List<String>

            // The playback id defaults to an empty string when the creative carries none.
            val contentPlaybackId = (content.creativeData[PLAYBACK_ID] == null).ifTrueGet { "" } ?: content.creativeData[PLAYBACK_ID] as String

            // No numeric decision id reaches the display as null, because each nullable id passes
            // through orZeroInt.
            AdsItemDisplay(
                height = height,
                clickUrl = finalDeeplink,
                imageUrl = imageUrl,
                impressionUrl = impressionUrl,
                title = title,
                width = width,
                eventUrl = conversionTrackingUrl,
                ctContentPlaybackId = contentPlaybackId,
                shopId = shopIds,
                adId = decision.adId.orZeroInt(),
                creativeId = decision.creativeId.orZeroInt(),
                flightId = decision.flightId.orZeroInt(),
                campaignId = decision.campaignId.orZeroInt(),
                advertiserId = decision.advertiserId.orZeroInt(),
            )
        }
    }

    /**
     * Builds the section list in fixed passes: service cards, banner carousels, masthead ad grids,
     * then static-image, square, rectangle-large and playlist sections, each matched by its type
     * string. A null list gives an empty result, and a Landing whose type matches none of these
     * passes is dropped. The final sortedBy is stable, so sections with the same sortSequence keep
     * this pass order.
     */
    fun transformMainLandingSectionDisplay(list: List<Landing>?): List<LandingSectionDisplay> {
        val listSection = arrayListOf<LandingSectionDisplay>()

        // Filter service by super app feature
        val cards = list.orEmpty()
        // Only the first CARD section is used. Its objects are filtered in place on the caller's
        // Landing, so the input model keeps the reduced list after this call.
        val sectionCard = cards.firstOrNull { it.type == LandingLayoutType.CARD.name }
        // Services outside SUPER_APP_SERVICE_LIST_STRING are removed before any card is built. As
        // a result, the size-based layout (flex basis, wrap, large image) counts only the cards
        // that are kept.
        sectionCard?.let {
            it.`object` = it.`object`?.filter { obj ->
                SUPER_APP_SERVICE_LIST_STRING.contains(obj.service.orEmpty())
            }
        }

        // Banner & Grid Ads
        val sectionBanner: List<Landing>? = if (preferencesHelper.isBzBannerToggle) {
            // With the toggle on, guests get no carousel sections at all. Other users get every
            // BANNER_CAROUSEL section, even one with no objects, because
            // transformMainLandingSectionBanner empties the banner list under this toggle anyway.
            when (preferencesHelper.userRole) {
                UserType.GUEST -> null
                else -> list?.filter { it.type == LandingLayoutType.BANNER_CAROUSEL.name }
            }
        } else {
            // With the toggle off, only carousels holding at least one object are kept.
            list?.filter { it.type == LandingLayoutType.BANNER_CAROUSEL.name && booleanOrFalse(it.`object`?.isNotEmpty()) }
        }

        // Masthead ad sections are kept only when they carry a requestBody.
        // transformMainLandingSectionBanner turns that body into an AdsRequestBodyDisplay.
        val sectionGridDynamicProduct = list?.filter { it.type == "EITHER_MASTHEAD_CAROUSEL_ADS" && (it.requestBody != null) }

        when {
            sectionCard != null -> {
                // One LandingSectionDisplay is emitted per card object, and each one copies the
                // parent section's sortSequence, so the cards stay together after sorting. For
                // example, with three cards, index 0 gets the large image and flex 1f, and the
                // other two are grid cards at 0.5f.
                sectionCard.`object`?.forEachIndexed { index, landingObj ->
                    listSection.add(
                        transformMainLandingSectionCard(
                            index,
                            sectionCard,
                            landingObj,
                            if (shouldDisplayLargeImage(sectionCard, index)) LargeImageGridService else GridService
                        )
                    )
                }
            }
        }

        // Carousel and masthead ad sections share one mapper, so both get mainLandingSectionType
        // "BANNER_CAROUSEL".
        sectionBanner?.forEach { banner ->
            listSection.add(transformMainLandingSectionBanner(banner))
        }
        sectionGridDynamicProduct?.forEach { gridAds ->
            listSection.add(transformMainLandingSectionBanner(gridAds))
        }

        when {
            list != null -> {
                // These four types are matched by literal strings rather than by LandingLayoutType
                // names.
                val bannerStaticImageList = list.filter { it.type == "BANNER_STATIC_IMAGE" }
                val bannerCarousalSquareList = list.filter { it.type == "BANNER_CAROUSAL_SQUARE" }
                val bannerCarousalRectangleLargeList = list.filter { it.type == "BANNER_CAROUSAL_RECTANGLE_LARGE" }
                val playlistSectionList = list.filter { it.type == "FOOD_PLAYLIST" }

                listSection.addAll(bannerStaticImageList.map { transformBannerStaticImage(it) })
                listSection.addAll(bannerCarousalSquareList.map { transformBannerCarousalSquare(it) })
                // Rectangle-large carousels also go through the carousel mapper, so their banner
                // list follows the same isBzBannerToggle rule.
                listSection.addAll(bannerCarousalRectangleLargeList.map { transformMainLandingSectionBanner(it) })
                listSection.addAll(playlistSectionList.map { transformMainLandingSectionPlaylist(it) })
            }
        }

        return listSection.sortedBy { it.sortSequence }
    }

    /**
     * Public entry point for Braze banner cards. Its result is not merged into the landing section
     * list here.
     */
    fun transformBrazeSectionBanner(cards: List<BannerImageCard>?): ArrayList<MainLandingBannerSectionDisplay> = transformBrazeBanner(cards)

    /**
     * A null pocket balance gives a display built wholly from defaults. The formatted text is
     * produced only when balance is non-null: the amount is formatted to two decimals and then
     * given the currency. Otherwise an empty string is used.
     */
    fun transformPocketBalanceDisplay(pocketBalance: PocketBalance?): PocketBalanceDisplay {
        return pocketBalance.run {
            PocketBalanceDisplay(
                this?.balance.orZero(),
                this?.balanceStatus.orEmpty(),
                this?.currency.orEmpty(),
                this?.pocketStatus.orEmpty(),
                this?.balance?.formatTwoDecimals()
                    ?.formatWithCurrency(this?.currency.orEmpty()).orEmpty()
            )
        }
    }

    /**
     * Uses the same null handling as the pocket balance. The formatted text is the second argument
     * here rather than the last.
     */
    fun transformCoinBalanceDisplay(coinBalance: CoinBalance?): CoinBalanceDisplay {
        return coinBalance.run {
            CoinBalanceDisplay(
                this?.balance.orZero(),
                this?.balance?.formatTwoDecimals()?.formatWithCurrency(this?.currency.orEmpty()).orEmpty(),
                this?.currency.orEmpty()
            )
        }
    }

    /**
     * Only an empty name is replaced by the localized default. A name made of spaces is returned
     * unchanged.
     */
    fun transformFirstName(firstName: String): String {
        return firstName.isEmpty().ifTrueGet {
            resources.getString(R.string.main_landing_customer_name)
        } ?: firstName
    }

    /**
     * Returns the card's share of a row's width from the per-count tables. For example, with three
     * cards, index 0 gives 1f (a full row) and indexes 1 and 2 give 0.5f. A single card always
     * gets MAIN_CARD. A null landing, zero cards or more than five cards give 0f, and so does an
     * index past the table's end, caught below.
     */
    fun getFlexBasisForCard(
        index: Int,
        landing: Landing?
    ): Float {
        return try {
            when (landing?.`object`?.size) {
                2 -> SERVICE_CARD_SIZE_TWO_ITEM_LIST[index]
                3 -> SERVICE_CARD_SIZE_THREE_ITEM_LIST[index]
                4 -> SERVICE_CARD_SIZE_FOUR_ITEM_LIST[index]
                5 -> SERVICE_CARD_SIZE_FIVE_ITEM_LIST[index]
                1 -> MAIN_CARD
                else -> 0f
            }
        } catch (e: IndexOutOfBoundsException) {
            0f
        }
    }

    /**
     * Marks the card that starts a new row, matching the row splits in the flex tables. With three
     * cards, the wrap comes before index 1, after the full-width card. With four or five cards, it
     * comes before index 2, after the first two half-width cards. One card always wraps, and any
     * other count never wraps.
     */
    fun getIsWrapBefore(index: Int, landing: Landing?): Boolean {
        return when (landing?.`object`?.size) {
            1 -> true
            2 -> false
            3 -> index == 1
            4 -> index == 2
            5 -> index == 2
            else -> false
        }
    }

    /**
     * True only for the first card, and only when it takes a full row, which happens with one or
     * three cards. This must match the 1f entries in getFlexBasisForCard.
     */
    private fun shouldDisplayLargeImage(landing: Landing?, index: Int): Boolean {
        val isHavingOneRowCard = landing?.`object`?.size == 1
        val isHavingThreeRowCard = landing?.`object`?.size == 3
        return (isHavingOneRowCard || isHavingThreeRowCard) && index == 0
    }


    /**
     * Maps one card object into its own section. The object runs through the remote-config
     * override first, so localized image and text values reach transformCard.
     */
    private fun transformMainLandingSectionCard(
        index: Int,
        landing: Landing,
        landingObj: LandingObject,
        mainLandingSectionType: String
    ): LandingSectionDisplay {
        return with(landing) {
            LandingSectionDisplay(
                firebaseTrack = firebaseTrack.orEmpty(),
                sortSequence = sortSequence.orZeroInt(),
                title = title.orEmpty(),
                type = type.orEmpty(),
                card = transformCard(transformDataFromRemoteConfig(landingObj), mainLandingSectionType),
                mainLandingSectionType = mainLandingSectionType,
                bannerList = null,
                delayTime = delayTime,
                flexBasis = getFlexBasisForCard(index, landing),
                isWrapBefore = getIsWrapBefore(index, landing)
            )
        }
    }

    /**
     * With isBzBannerToggle on, the banner list is always empty, whatever the section's objects
     * hold. With it off, each object becomes one banner. Here delayTime defaults through
     * orZeroLong, while the card path passes it on unchanged.
     */
    private fun transformMainLandingSectionBanner(landing: Landing?): LandingSectionDisplay {
        val banner = if (!preferencesHelper.isBzBannerToggle) {
            transformBanner(landing, landing?.`object`)
        } else {
            emptyList()
        }
        return with(landing) {
            LandingSectionDisplay(
                firebaseTrack = landing?.firebaseTrack.orEmpty(),
                title = landing?.title.orEmpty(),
                type = landing?.type.orEmpty(),
                sortSequence = landing?.sortSequence.orZeroInt(),
                objectName = landing?.objectName.orEmpty(),
                card = null,
                bannerList = banner,
                requestBody = landing?.requestBody?.let { transformAdsRequestBody(it) },
                mainLandingSectionType = "BANNER_CAROUSEL",
                delayTime = landing?.delayTime.orZeroLong(),
            )
        }
    }

    /**
     * Only the first object's sectionName is used, and with no objects the playlist is null.
     * callDetailsFlag is always true.
     */
    private fun transformMainLandingSectionPlaylist(landing: Landing): LandingSectionDisplay {
        val playList = landing.`object`?.firstOrNull()?.let {
            MainLandingPlaylistSectionDisplay(
                callDetailsFlag = true,
                sectionName = it.sectionName.orEmpty()
            )
        }
        return with(landing) {
            LandingSectionDisplay(
                firebaseTrack = firebaseTrack.orEmpty(),
                sortSequence = sortSequence.orZeroInt(),
                title = title.orEmpty(),
                type = type.orEmpty(),
                playlist = playList,
                mainLandingSectionType = type.orEmpty(),
                objectName = objectName.orEmpty()
            )
        }
    }

    /**
     * Unlike the carousel mapper, square carousels keep their objects whatever the value of
     * isBzBannerToggle.
     */
    private fun transformBannerCarousalSquare(model: Landing): LandingSectionDisplay {
        val banner = transformBannerSquare(model, model.`object`)
        return with(model) {
            LandingSectionDisplay(
                firebaseTrack = firebaseTrack.orEmpty(),
                sortSequence = sortSequence.orZeroInt(),
                title = title.orEmpty(),
                type = type.orEmpty(),
                mainLandingSectionType = type.orEmpty(),
                objectName = objectName.orEmpty(),
                bannerSquareList = banner
            )
        }
    }

    /**
     * Only the first object becomes the static image. An empty or null object list leaves
     * bannerImage null.
     */
    private fun transformBannerStaticImage(model: Landing): LandingSectionDisplay {
        var bannerStaticImage: MainLandingBannerImageSectionDisplay? = null

        model.`object`?.firstOrNull()?.let {
            bannerStaticImage = MainLandingBannerImageSectionDisplay(
                id = it.id.orEmpty(),
                imageUrl = it.imageUrl.orEmpty(),
                deeplinkUrl = it.deeplinkUrl.orEmpty(),
                deeplinkType = it.deeplinkType.orEmpty(),
                lookupDeeplink = booleanOrFalse(it.lookupDeeplink),
                campaignName = it.campaignName.orEmpty(),
                sortSequence = it.sortSequence.orZeroInt()
            )
        }

        return with(model) {
            LandingSectionDisplay(
                firebaseTrack = firebaseTrack.orEmpty(),
                sortSequence = sortSequence.orZeroInt(),
                title = title.orEmpty(),
                type = type.orEmpty(),
                mainLandingSectionType = type.orEmpty(),
                objectName = objectName.orEmpty(),
                bannerImage = bannerStaticImage
            )
        }
    }

    //region helpers

    private fun transformAdsRequestBody(data: DecisionListModel): AdsRequestBodyDisplay {
        // A null placements list becomes an empty list.
        return AdsRequestBodyDisplay(
            data.placements?.map { transformAdsPlacement(it) } ?: listOf()
        )
    }

    /**
     * A missing count defaults to one placement, and the ids default through the orZero helpers.
     */
    private fun transformAdsPlacement(data: CreativeModel): AdsPlacementDisplay {
        return with(data) {
            AdsPlacementDisplay(
                divName = divName.orEmpty(),
                networkId = networkId.orZeroLong(),
                siteId = siteId.orZeroLong(),
                zoneIds = zoneIds.orEmpty(),
                adsTypes = adsTypes.orEmpty(),
                count = count ?: 1,
                eventIds = eventIds.orEmpty()
            )
        }
    }

    /**
     * serviceText is upper-cased with Kotlin's locale-invariant uppercase. Both the image URL and
     * the placeholder depend on whether the card is the large variant.
     */
    private fun transformCard(obj: LandingObject, mainLandingSectionType: String): MainLandingCardSectionDisplay {
        return with(obj) {
            MainLandingCardSectionDisplay(
                service = service.orEmpty(),
                serviceText = serviceText.orEmpty().uppercase(),
                serviceTitle = serviceTitle.orEmpty(),
                serviceDescription = serviceDescription.orEmpty(),
                imageUrl = transformCardServiceImageUrl(obj, mainLandingSectionType),
                imagePlaceholder = transformCardServiceImagePlaceholder(service.orEmpty(), mainLandingSectionType),
                sortSequence = sortSequence.orZeroInt()
            )
        }
    }

    /**
     * The large grid variant reads largeImageUrl, and every other section type reads imageUrl. A
     * null value in the chosen field becomes empty, with no fallback to the other field.
     */
    fun transformCardServiceImageUrl(obj: LandingObject, mainLandingSectionType: String): String {
        return (if (LargeImageGridService == mainLandingSectionType) obj.largeImageUrl else obj.imageUrl).orEmpty()
    }

    /**
     * Picks a placeholder by service and card shape. DUMMY shares OTA's drawable. Any other
     * service, including RIDEHAILING or an empty string, falls through to the ride-hailing
     * drawable.
     */
    @Suppress("CyclomaticComplexMethod")
    fun transformCardServiceImagePlaceholder(service: String, mainLandingSectionType: String): Int {
        val isLargeCard = LargeImageGridService == mainLandingSectionType
        return if (isLargeCard) {
            when (service) {
                BannerType.FOOD.name -> AppR.drawable.bg_placeholder_food_rectangle
                BannerType.OTA.name, BannerType.DUMMY.name -> AppR.drawable.bg_placeholder_ota_rectangle
                BannerType.MART.name -> AppR.drawable.bg_placeholder_mart_rectangle
                BannerType.EXPRESS.name -> AppR.drawable.bg_placeholder_express_rectangle
                else -> AppR.drawable.bg_placeholder_ride_hailing_rectangle
            }
        } else {
            when (service) {
                BannerType.FOOD.name -> AppR.drawable.bg_placeholder_food_square
                BannerType.OTA.name, BannerType.DUMMY.name -> AppR.drawable.bg_placeholder_ota_square
                BannerType.MART.name -> AppR.drawable.bg_placeholder_mart_square
                BannerType.EXPRESS.name -> AppR.drawable.bg_placeholder_express_square
                else -> AppR.drawable.bg_placeholder_ride_hailing_square
            }
        }
    }

    /**
     * Each object becomes one square banner, in input order. The section's eventName is copied
     * into every item.
     */
    private fun transformBannerSquare(
        model: Landing,
        objects: List<LandingObject>?
    ): ArrayList<MainLandingBannerCarousalSquareSectionDisplay> {
        val banner = arrayListOf<MainLandingBannerCarousalSquareSectionDisplay>()

        objects?.forEach { obj ->
            banner.add(
                MainLandingBannerCarousalSquareSectionDisplay(
                    eventName = model.eventName.orEmpty(),
                    eventParams = obj.eventParams.orEmpty(),
                    imageUrl = obj.imageUrl.orEmpty(),
                    action = LandingSectionActionDisplay(
                        linkType = obj.linkType.orEmpty(),
                        linkTo = obj.linkTo.orEmpty()
                    ),
                    sortSequence = obj.sortSequence.orZeroInt()
                )
            )
        }

        return banner
    }

    /**
     * model is nullable here only for eventName, which becomes empty when the section is null.
     */
    private fun transformBanner(model: Landing?, objects: List<LandingObject>?): ArrayList<MainLandingBannerSectionDisplay> {
        val banner = arrayListOf<MainLandingBannerSectionDisplay>()

        objects?.forEach { obj ->
            banner.add(
                MainLandingBannerSectionDisplay(
                    id = obj.id.orEmpty(),
                    imageUrl = obj.imageUrl.orEmpty(),
                    sortSequence = obj.sortSequence.orZeroInt(),
                    deeplinkUrl = obj.deeplinkUrl.orEmpty(),
                    deeplinkType = obj.deeplinkType.orEmpty(),
                    lookupDeeplink = booleanOrFalse(obj.lookupDeeplink),
                    eventName = model?.eventName.orEmpty(),
                    eventParams = obj.eventParams.orEmpty(),
                    action = LandingSectionActionDisplay(
                        linkType = obj.linkType.orEmpty(),
                        linkTo = obj.linkTo.orEmpty()
                    )
                )
            )
        }

        return banner
    }

    /**
     * Without a remote config for the service, obj is returned unchanged. Otherwise only the
     * fields passed below are carried over. Image URLs and serviceText may be replaced per
     * language, and every other LandingObject field takes its constructor default instead of
     * obj's value.
     */
    private fun transformDataFromRemoteConfig(obj: LandingObject): LandingObject {
        val service = getRemoteConfigForService(obj.service)
        return service?.run {
            LandingObject(
                deeplinkType = obj.deeplinkType,
                deeplinkUrl = obj.deeplinkUrl,
                id = obj.id,
                imageUrl = transformDataByLanguage(imageUrl, obj.imageUrl),
                largeImageUrl = transformDataByLanguage(largeImageUrl, obj.largeImageUrl),
                lookupDeeplink = obj.lookupDeeplink,
                service = obj.service,
                serviceDescription = obj.serviceDescription,
                serviceText = transformDataByLanguage(serviceText, obj.serviceText),
                serviceTitle = obj.serviceTitle,
                sortSequence = obj.sortSequence
            )
        } ?: obj
    }

    /**
     * Looks up the remote-config map by the app language in lower case; for example, "TH" reads
     * the key "th". A missing map, a missing key or an empty value returns defaultValue, so the
     * server value stays whenever the config has nothing for the current language.
     */
    private fun transformDataByLanguage(remoteConfig: Map<String, String>?, defaultValue: String?): String? {
        // GET DATA TEXT FROM REMOTE CONFIG BY LANGUAGE
        val dataFromRemoteConfig = remoteConfig?.get(preferencesHelper.appLanguage.lowercase())

        // IF (REMOTE CONFIG NOT EMPTY & NOT NULL) TRANSFORM OBJECT DATA
        return if (!(dataFromRemoteConfig.isNullOrEmpty())) remoteConfig?.get(preferencesHelper.appLanguage.lowercase()) else defaultValue
    }

    private fun transformBrazeBanner(cards: List<BannerImageCard>?): ArrayList<MainLandingBannerSectionDisplay> {
        val banner = arrayListOf<MainLandingBannerSectionDisplay>()

        cards?.forEach { card ->
            var deeplinkType = LinkType2.DEEPLINK.name
            if ((card.url.orEmpty().startsWith(START_WITH_HTTP)
                        || card.url.orEmpty().startsWith(START_WITH_HTTPS))
                && card.openUriInWebView.not()
            ) {
                deeplinkType = LinkType2.EXTERNAL.name
            }

            // A missing or non-numeric sort_seq extra gives null from toIntOrNull, which then goes
            // through orZeroInt. Braze banners never use deeplink lookup.
            banner.add(
                MainLandingBannerSectionDisplay(
                    id = card.id,
                    imageUrl = card.imageUrl,
                    deeplinkType = deeplinkType,
                    deeplinkUrl = card.url.orEmpty(),
                    lookupDeeplink = false,
                    sortSequence = card.extras.get("sort_seq")?.toIntOrNull().orZeroInt(),
                    isBraze = true
                )
            )
        }

        return banner
    }

    /**
     * Only OTA has a remote-config entry, read as JSON from the "ota_service_card" preference.
     * Every other service, and a null service, returns null, so transformDataFromRemoteConfig
     * leaves the object unchanged.
     */
    private fun getRemoteConfigForService(service: String?): ServiceCardEntity? {
        var remoteConfig: ServiceCardEntity? = null

        service?.let {
            when (it) {
                // Add Another supported Service if needed
                BannerType.OTA.name -> remoteConfig = preferencesHelper.readJsonObject("ota_service_card")
            }
        }

        return remoteConfig
    }

    //endregion

    companion object {
        private const val ONE = 1
        /**
         * These are the section-type values a card can get. LargeImageGridService also switches
         * the image URL field and the placeholder shape.
         */
        private const val GridService = "GRID_SERVICE"
        private const val LargeImageGridService = "LARGE_GRID_SERVICE"
        /**
         * Allow list applied to the first CARD section's objects. Its order does not affect the
         * order of the cards.
         */
        private val SUPER_APP_SERVICE_LIST_STRING = listOf(
            BannerType.FOOD.name,
            BannerType.EXPRESS.name,
            BannerType.MART.name,
            BannerType.OTA.name,
            BannerType.RIDEHAILING.name,
            BannerType.DUMMY.name
        )
        /**
         * Each table lists a width per card position, and the positions in one row add up to about
         * 1. For example, the five-card table forms a row of two halves and a row of three thirds.
         */
        private val SERVICE_CARD_SIZE_TWO_ITEM_LIST = listOf(0.5f, 0.5f)
        private val SERVICE_CARD_SIZE_THREE_ITEM_LIST = listOf(1f, 0.5f, 0.5f)
        private val SERVICE_CARD_SIZE_FOUR_ITEM_LIST = listOf(0.5f, 0.5f, 0.5f, 0.5f)
        private val SERVICE_CARD_SIZE_FIVE_ITEM_LIST = listOf(0.5f, 0.5f, 0.33f, 0.33f, 0.33f)
        private const val MAIN_CARD = 1f

        private const val START_WITH_HTTP = "http://"
        private const val START_WITH_HTTPS = "https://"

        /**
         * Keys read from an ad decision's creativeMetadata (deeplink, shopIds) and creativeData
         * (height, width, imageUrl, playback id).
         */
        private const val DEEPLINK = "deeplink"
        private const val IMAGE_HEIGHT = "height"
        private const val IMAGE_WIDTH = "width"
        private const val IMAGE_URL = "imageUrl"
        private const val SHOP_ID = "shopIds"
        private const val PLAYBACK_ID = "ctContentPlaybackId"
    }
}
