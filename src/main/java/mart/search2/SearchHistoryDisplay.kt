/*
 * Screen-ready search history. Both lists default to empty and are never null, so views can
 * iterate them without checks. SearchHistoryDisplayMapper fills it from SearchHistory, and equals
 * and hashCode compare the lists element by element.
 */
package mart.search2

import app.entity3.BaseEntity

class SearchHistoryDisplay(
    val searchHistoryList: List<SearchHistoryKeyDisplay> = listOf(),
    val suggestionList: List<SuggestionDisplay> = listOf()
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryDisplay) return false

        if (searchHistoryList != other.searchHistoryList) return false
        if (suggestionList != other.suggestionList) return false

        return true
    }

    override fun hashCode(): Int {
        // No null handling is needed because both lists are non-null.
        var result = searchHistoryList.hashCode()
        result = 31 * result + suggestionList.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "SearchHistoryDisplay(searchHistoryList=$searchHistoryList, suggestionList=$suggestionList)"
    }
}
