/*
 * Turns a SearchHome response into a single-section hotel display for OTA search. map copies the
 * paging fields and hands hotelList to mapOtaSections. That method converts each item along with
 * its overlay and capsule lists, then drops incomplete hotels. The survivors go into one OTA
 * section whose title is read from resources.
 */
package app.search.mapper

import android.content.res.Resources
import app.common.enums.BannerType
import app.search.HotelAddress
import app.search.SearchHome
import app.search.SearchHotelDisplay
import app.search.SearchHotelItem
import app.search.SearchHotelItemDisplay
import app.search.SectionContentHotelDisplay
import app.util3.booleanOrFalse
import app.util3.orZeroInt
import capsule.CapsuleData
import javax.inject.Inject
import overlay.model.OverlayData
import overlay2.OverlayDataDisplay
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.search.R
import app.capsule.CapsuleDataDisplay

class OtaSearchResultMapper @Inject constructor(private val resources: Resources) :
    MapValueReader() {

  fun map(entity: SearchHome): SearchHotelDisplay =
      SearchHotelDisplay(
          sections = mapOtaSections(entity.hotelList),
          pageSize = entity.pageSize.orZeroInt(),
          pageNumber = entity.pageNumber.orZeroInt(),
          totalPage = entity.totalPage.orZeroInt(),
          lastPageFlag = entity.lastPageFlag.booleanOrFalse()
      )

  /**
   * A null list yields one OTA section with an empty hotel list, never an empty section list.
   */
  private fun mapOtaSections(otaList: List<SearchHotelItem>?): List<SectionContentHotelDisplay> {
    val hotel = mutableListOf<SearchHotelItemDisplay>()
    otaList?.forEach {
      hotel.add(
          SearchHotelItemDisplay(
              it.hotelId,
              it.hotelName,
              HotelAddress(
                  locationId = it.address?.locationId,
                  locationName = it.address?.locationName,
                  cityId = it.address?.cityId,
                  cityName = it.address?.cityName,
                  countryName = it.address?.countryName,
                  countryId = it.address?.countryId
              ),
              it.rating,
              it.image,
              mapAmenities(it.overlay),
              mapPromotions(it.capsule)
          )
      )
    }

    // Keeps only hotels that have a name, a city name and a location name. For example, three
    // items where one lacks locationName leave two. The address object is always built above, so
    // the check rests on its fields.
    val hotelSanitized = mutableListOf<SearchHotelItemDisplay>()
    hotel.forEach { it ->
      if (it.hotelName != null && it.address?.cityName != null && it.address?.locationName != null) {
        hotelSanitized.add(it)
      }
    }
    // The section title string is read from resources on every call.
    return listOf(
        SectionContentHotelDisplay(
            contentType = BannerType.OTA,
            contentFormat = resources.getString(R.string.search_title_section_ota),
            hotel = hotelSanitized,
        ))
  }

  /**
   * A null overlay list stays null rather than becoming empty, and mapPromotions behaves the same
   * way.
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

}
