/*
 * Converts search responses into display models. mapDeals and mapAdzerkDecisions translate ad
 * placement and ad decision data, filling gaps with defaults. map builds the main result:
 * buildSections converts the food, hotel and mart lists and filters out incomplete hotels. It then
 * wraps everything into FOOD, HOTEL and MART sections, and insertSection places an AD section at a
 * position chosen by the ad's showAfter tag. Every section object refers to the same underlying
 * lists.
 */
package app.search.mapper

import android.content.res.Resources
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.capsule.CapsuleDataDisplay
import app.common.enums.BannerType
import app.search.AdsItem
import app.search.AdsSectionDisplay
import app.search.Address
import app.search.HotelAddress
import app.search.SearchFoodItem
import app.search.SearchFoodItemDisplay
import app.search.SearchHome
import app.search.SearchHomeDisplay
import app.search.SearchHotelItem
import app.search.SearchHotelItemDisplay
import app.search.SearchMartItem
import app.search.SearchMartItemDisplay
import app.search.SectionContentDisplay
import app.util3.booleanOrFalse
import app.util3.ifTrueGet
import app.util3.orZero
import app.util3.orZeroInt
import capsule.CapsuleData
import com.adzerk.android.sdk.rest.Decision
import javax.inject.Inject
import overlay.model.OverlayData
import overlay2.OverlayDataDisplay
import shops.DecisionListModel
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.search.R

class SearchResultMapper @Inject constructor(private val resources: Resources) : MapValueReader() {

  /**
   * Returns null, not an empty list, when either the model or its placements are null. Otherwise
   * every null field of a placement falls back to an empty string, 0 or an empty list.
   */
  fun mapDeals(model: DecisionListModel?): List<AdsPlacementDisplay>? {
    val creatives = model?.placements

    if (creatives == null) return null

    return creatives.map { creative ->
      AdsPlacementDisplay(
          divName = creative.divName ?: "",
          networkId = creative.networkId ?: 0L,
          siteId = creative.siteId ?: 0L,
          zoneIds = creative.zoneIds ?: emptyList(),
          adsTypes = creative.adsTypes ?: emptyList(),
          count = creative.count ?: 0,
          eventIds = creative.eventIds ?: emptyList()
      )
    }
  }

  /**
   * Each decision must carry at least one content, because first() throws on an empty list.
   * creativeData must also hold height and width as Double, or the cast fails. clickUrl prefers a
   * non-empty deeplink from creativeMetadata and otherwise uses the decision's clickUrl. eventUrl
   * takes only the first event's url, or an empty string when there are no events.
   */
  fun mapAdzerkDecisions(item: List<Decision>): List<AdsItemDisplay> =
      item.map { decision ->
        val content = decision.contents.first()
        // The suppression covers the unchecked List<String> cast on shopIds below.
        @Suppress("UNCHECKED_CAST")
        AdsItemDisplay(
            height = content.creativeData["height"] as Double,
            clickUrl = (content.creativeMetadata.getOrDefault("deeplink", "") as String)
                .ifEmpty { decision.clickUrl },
            imageUrl = (content.creativeData["imageUrl"] == null).ifTrueGet {
              ""
            } ?: content.creativeData["imageUrl"] as String,
            impressionUrl = decision.impressionUrl,
            title = content.title ?: "",
            width = content.creativeData["width"] as Double,
            eventUrl = decision.events.firstOrNull()?.url.orEmpty(),
            ctContentPlaybackId = (content.creativeData["ctContentPlaybackId"] == null).ifTrueGet {
              ""
            } ?: content.creativeData["ctContentPlaybackId"] as String,
            shopId = (content.creativeMetadata["shopIds"] == null).ifTrueGet {
              // Generics are erased, so the cast checks only that the value is a List. A
              // non-string element fails later, at the point where it is read as a String.
              emptyList()
            } ?: content.creativeMetadata["shopIds"] as List<String>,
            adId = decision.adId.orZeroInt(),
            creativeId = decision.creativeId.orZeroInt(),
            flightId = decision.flightId.orZeroInt(),
            campaignId = decision.campaignId.orZeroInt(),
            advertiserId = decision.advertiserId.orZeroInt()
        )
      }

  /**
   * Passes the paging fields through unchanged, nulls included, unlike OtaSearchResultMapper,
   * which routes them through orZeroInt and booleanOrFalse.
   */
  fun map(entity: SearchHome) = SearchHomeDisplay(
      sections = buildSections(entity.foodList, entity.hotelList, entity.martList, entity.ads),
      pageSize = entity.pageSize,
      pageNumber = entity.pageNumber,
      totalPage = entity.totalPage,
      lastPageFlag = entity.lastPageFlag
  )

  /**
   * Always returns four sections: FOOD, HOTEL and MART in that order, plus one AD section placed
   * by insertSection. All four carry the same food list, sanitized hotel list, mart list and ads
   * object; only contentType and contentFormat differ.
   */
  private fun buildSections(
    foodList: List<SearchFoodItem>?,
    hotelList: List<SearchHotelItem>?,
    martList: List<SearchMartItem>?,
    ad: AdsItem?
  ): List<SectionContentDisplay> {
    val food = mutableListOf<SearchFoodItemDisplay>()
    val hotel = mutableListOf<SearchHotelItemDisplay>()
    val mart = mutableListOf<SearchMartItemDisplay>()

    foodList?.forEach {
      food.add(
          SearchFoodItemDisplay(
              it.sortSequence,
              it.merchantId,
              it.merchantName,
              it.shopId,
              it.shopName,
              it.shopDescription,
              it.shopLatitude,
              it.shopLongitude,
              it.distance,
              it.duration,
              it.shopPhoto,
              it.shopStatus,
              it.enableStatus,
              mapAmenities(it.overlay),
              it.ratingScore,
              it.showRatingFlag
          )
      )
    }

    // Unlike the OTA mapper, the address goes through mapAddress, so a null address still yields a
    // HotelAddress with null fields.
    hotelList?.forEach { hotelItem ->
      hotel.add(
          SearchHotelItemDisplay(
              hotelItem.hotelId,
              hotelItem.hotelName,
              mapAddress(hotelItem.address),
              hotelItem.rating,
              hotelItem.image,
              mapAmenities(hotelItem.overlay),
              mapPromotions(hotelItem.capsule)
          )
      )
    }

    // A null ad leaves adsSectionDisplay null. Otherwise delayTime and showAfter are copied, and
    // the ad item list always starts empty.
    val ads = ad?.let {
      AdsSectionDisplay(
          it.delayTime,
          it.showAfter,
          listOf()
      )
    }

    // Same completeness filter as the OTA mapper. A hotel whose address was null is dropped here
    // because its cityName is null.
    val hotelSanitized = mutableListOf<SearchHotelItemDisplay>()
    hotel.forEach { it ->
      if (it.hotelName != null && it.address?.cityName != null && it.address?.locationName != null) {
        hotelSanitized.add(it)
      }
    }

    // Null mart fields fall back to empty strings or zeros, and a null overlay becomes an empty
    // list. Food items, by contrast, keep their fields exactly as received.
    martList?.forEach {
      mart.add(
          SearchMartItemDisplay(
              sortSequence = it.sortSequence ?: 0,
              merchantId = it.merchantId ?: 0L,
              merchantName = it.merchantName ?: "",
              shopId = it.shopId ?: 0L,
              shopName = it.shopName ?: "",
              shopDescription = it.shopDescription ?: "",
              shopLatitude = it.shopLatitude ?: "",
              shopLongitude = it.shopLongitude ?: "",
              shopPhoto = it.shopPhoto ?: "",
              shopStatus = it.shopStatus ?: "",
              distance = it.distance ?: "",
              ratingScore = orZero(it.ratingScore),
              showRatingFlag = it.showRatingFlag.booleanOrFalse(),
              enableStatus = it.enableStatus ?: "",
              overlay = mapAmenities(it.overlay).orEmpty()
          )
      )
    }

    // An ArrayList is needed because insertSection adds to it in place.
    return arrayListOf(
        SectionContentDisplay(
            contentType = BannerType.FOOD,
            contentFormat = resources.getString(R.string.search_title_section_food),
            food = food,
            hotel = hotelSanitized,
            adsSectionDisplay = ads,
            mart = mart
        ),
        SectionContentDisplay(
            contentType = BannerType.HOTEL,
            contentFormat = resources.getString(R.string.search_title_section_hotel),
            food = food,
            hotel = hotelSanitized,
            adsSectionDisplay = ads,
            mart = mart
        ),
        SectionContentDisplay(
            contentType = BannerType.MART,
            contentFormat = resources.getString(R.string.search_title_section_mart),
            food = food,
            hotel = hotelSanitized,
            adsSectionDisplay = ads,
            mart = mart
        )
    ).run {
      // A null ad or a null showAfter becomes an empty tag, which takes insertSection's default
      // branch.
      insertSection(
          SectionContentDisplay(
              contentType = BannerType.AD,
              contentFormat = "",
              food = food,
              hotel = hotelSanitized,
              adsSectionDisplay = ads,
              mart = mart
          ),
          this,
          ad?.showAfter.orEmpty()
      )
    }
  }

  /**
   * Mutates the given list and returns it. Starting from FOOD, HOTEL, MART: foodList gives FOOD,
   * AD, HOTEL, MART; hotelList gives FOOD, HOTEL, AD, MART; martList and any other tag insert at
   * index 3, giving FOOD, HOTEL, MART, AD. The list must already hold at least three entries, or
   * adding at index 3 throws.
   */
  private fun insertSection(section: SectionContentDisplay, sections: ArrayList<SectionContentDisplay>, tag: String): List<SectionContentDisplay> {
    return when (tag) {
      "foodList" -> {
        sections.add(1, section); sections
      }
      "hotelList" -> {
        sections.add(2, section); sections
      }
      "martList" -> {
        sections.add(3, section); sections
      }
      else -> {
        sections.add(3, section)
        sections
      }
    }
  }

  /**
   * Null overlays stay null here, and each caller decides whether to turn that into an empty list.
   */
  private fun mapAmenities(item: List<OverlayData>?): List<OverlayDataDisplay>? =
      item?.map { amenityDisplay ->
        OverlayDataDisplay(
            type = amenityDisplay.type,
            color = amenityDisplay.color,
            line1 = amenityDisplay.line1,
            line2 = amenityDisplay.line2
        )
      }

  private fun mapPromotions(item: List<CapsuleData>?): List<CapsuleDataDisplay>? =
      item?.map { promotionDisplay ->
        CapsuleDataDisplay(promotionDisplay.name)
      }

  /**
   * Accepts a null address and then sets every field to null.
   */
  private fun mapAddress(item: Address?) = HotelAddress(
      locationId = item?.locationId,
      locationName = item?.locationName,
      cityId = item?.cityId,
      cityName = item?.cityName,
      countryName = item?.countryName,
      countryId = item?.countryId
  )

  companion object
}
