/*
 * Converts SearchHistory into SearchHistoryDisplay. A null list becomes an empty list and each
 * null string becomes an empty string, so nothing nullable reaches the display model. Every item
 * is kept in its original order, with no filtering or sorting.
 */
package mart.search2

import app.util3.orZeroInt
import javax.inject.Inject

class SearchHistoryDisplayMapper @Inject constructor() {
    
    private fun toSearchHistoryItemDisplays(list: List<SearchHistoryKey>?): List<SearchHistoryKeyDisplay> {
        // A null searchKey gives "" rather than dropping the entry, so the display list is always
        // as long as the input list.
        return if (list == null) listOf() else list.map {
            SearchHistoryKeyDisplay(it.searchKey ?: "")
        }
    }
    
    private fun toSuggestionItemDisplays(list: List<Suggestion>?): List<SuggestionDisplay> {
        return if (list == null) listOf() else list.map {
            // Arguments are positional in the order type, itemId, title, imageUrl, sortSeq.
            // sortSeq passes through orZeroInt.
            SuggestionDisplay(
                it.type ?: "",
                it.itemId ?: "",
                it.title ?: "",
                it.imageUrl ?: "",
                it.sortSeq.orZeroInt()
            )
        }
    }
    
    fun toDisplay(entity: SearchHistory): SearchHistoryDisplay {
        return SearchHistoryDisplay(
            toSearchHistoryItemDisplays(entity.searchHistoryList),
            toSuggestionItemDisplays(entity.suggestionList)
        )
    }
}
