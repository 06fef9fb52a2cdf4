/*
 * Maps a SearchHistory entity to its display model, turning each SearchKey into a SearchKeyDisplay
 * in the same order.
 */
package app.search.mapper

import app.searchhistory.SearchHistory
import app.searchhistory.SearchHistoryDisplay
import app.searchhistory.SearchKey
import app.searchhistory.SearchKeyDisplay
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class ItemListMapper @Inject constructor() : MapValueReader() {
  fun map(entity: SearchHistory): SearchHistoryDisplay =
      SearchHistoryDisplay().apply {
        searchHistoryList = mapItems(entity.searchHistoryList)
      }

  private fun mapItems(item: List<SearchKey>): List<SearchKeyDisplay> =
      item.map { key ->
        SearchKeyDisplay().apply {
          // A null key becomes an empty string, so the output list always has the same size as the
          // input.
          searchKey = key.searchKey ?: ""
        }
      }
}
