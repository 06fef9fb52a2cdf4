/*
 * Raw search history as Gson reads it from JSON. Both lists are keyed by @SerializedName and left
 * null when their key is absent. SearchHistoryEntityMapper.toSearchHistory consumes it. Apart from
 * value-based equals, hashCode and toString over the two lists, it carries no logic.
 */
package mart.search2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class SearchHistoryEntity : BaseEntity() {
    
    @SerializedName("searchHistoryList")
    var searchHistoryList: List<SearchHistoryKeyEntity>? = null
    
    @SerializedName("suggestionList")
    var suggestionList: List<SuggestionEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryEntity) return false

        if (searchHistoryList != other.searchHistoryList) return false
        if (suggestionList != other.suggestionList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0, matching the null-aware comparisons in equals.
        var result = searchHistoryList?.hashCode() ?: 0
        result = 31 * result + (suggestionList?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "SearchHistoryEntity(searchHistoryList=$searchHistoryList, suggestionList=$suggestionList)"
    }
}
