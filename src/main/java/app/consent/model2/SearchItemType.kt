package app.consent.model2

/**
 * Kinds of search entry items.
 */
enum class SearchItemType {
    /**
     * Reordering these constants changes their ordinals.
     */
    LANDING_SEARCH_BOX_TYPE,

    CATEGORY_TYPE,

    SEE_ALL_TYPE
}
