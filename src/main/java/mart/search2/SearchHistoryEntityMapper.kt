/*
 * Copies SearchHistoryEntity into the SearchHistory domain model field for field and keeps every
 * null. A null list stays null and null item fields pass through unchanged, which leaves all
 * defaulting to SearchHistoryDisplayMapper.
 */
package mart.search2

import javax.inject.Inject

class SearchHistoryEntityMapper @Inject constructor() {
    
    private fun toSearchHistoryItems(list: List<SearchHistoryKeyEntity>?): List<SearchHistoryKey>? {
        return if (list == null) null else list.map {
            SearchHistoryKey(it.searchKey)
        }
    }
    
    private fun toSuggestionItems(list: List<SuggestionEntity>?): List<Suggestion>? {
        return if (list == null) null else list.map {
            // Arguments are positional, so their order must follow the Suggestion constructor.
            Suggestion(it.type, it.itemId, it.title, it.imageUrl, it.sortSeq)
        }
    }
    
    fun toSearchHistory(entity: SearchHistoryEntity): SearchHistory {
        return SearchHistory(
            toSearchHistoryItems(entity.searchHistoryList),
            toSuggestionItems(entity.suggestionList)
        )
    }
}
