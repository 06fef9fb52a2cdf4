/*
 * Turns a SearchHome response into a SearchMartDisplay. map copies the paging fields and hands the
 * mart list to mapMartSection. mapMartSection converts each mart item into a SearchMartItemDisplay
 * and wraps them all in one MART section, titled from a string resource. Each item's overlay list
 * goes through mapPreferences. Nullable inputs are replaced with defaults, so none of these
 * display fields is built from a raw null.
 */
package app.search.mapper

import android.content.res.Resources
import app.common.enums.BannerType
import overlay.model.OverlayData
import overlay2.OverlayDataDisplay
import app.search.SearchHome
import app.search.SearchMartDisplay
import app.search.SearchMartItem
import app.search.SearchMartItemDisplay
import app.search.SectionContentMartDisplay
import app.util3.booleanOrFalse
import app.util3.orZero
import app.util3.orZeroInt
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.search.R

class SearchResponseMapper @Inject constructor(
    private val resources: Resources
) : MapValueReader() {

  /**
   * Returns null when given null. Otherwise it copies type, color, line1 and line2 of each overlay
   * in order, and the caller turns a null result into an empty list.
   */
  private fun mapPreferences(
      preferences: List<OverlayData>?
  ): List<OverlayDataDisplay>? =
      preferences?.map {
        OverlayDataDisplay(
            type = it.type,
            color = it.color,
            line1 = it.line1,
            line2 = it.line2
        )
      }

  /**
   * Always returns exactly one section, so a null or empty mart list still yields a MART section
   * whose mart list is empty.
   */
  private fun mapMartSection(mart: List<SearchMartItem>?): List<SectionContentMartDisplay> {
    val martList = arrayListOf<SearchMartItemDisplay>()
    // Items are appended in input order. sortSequence is only copied across and is never used to
    // reorder them.
    mart?.map {
      martList.add(
          SearchMartItemDisplay(
              sortSequence = it.sortSequence ?: 0,
              merchantId = it.merchantId ?: 0L,
              merchantName = it.merchantName.orEmpty(),
              shopId = it.shopId ?: 0L,
              shopName = it.shopName.orEmpty(),
              shopDescription = it.shopDescription.orEmpty(),
              shopLatitude = it.shopLatitude.orEmpty(),
              shopLongitude = it.shopLongitude.orEmpty(),
              shopPhoto = it.shopPhoto.orEmpty(),
              shopStatus = it.shopStatus.orEmpty(),
              distance = it.distance.orEmpty(),
              ratingScore = it.ratingScore.orZero(),
              showRatingFlag = it.showRatingFlag.booleanOrFalse(),
              enableStatus = it.enableStatus.orEmpty(),
              overlay = mapPreferences(it.overlay).orEmpty()
          )
      )
    }
    return listOf(
        SectionContentMartDisplay(
            contentType = BannerType.MART,
            contentFormat = resources.getString(R.string.search_title_section_mart),
            mart = martList
        )
    )
  }

  /**
   * Public entry point; the result's sections list always has size one, because mapMartSection
   * builds a single section.
   */
  fun map(entity: SearchHome): SearchMartDisplay =
      SearchMartDisplay(
          sections = mapMartSection(entity.martList),
          pageSize = entity.pageSize.orZeroInt(),
          pageNumber = entity.pageNumber.orZeroInt(),
          totalPage = entity.totalPage.orZeroInt(),
          lastPageFlag = entity.lastPageFlag.booleanOrFalse()
      )
}
