package app.consent.model2

/**
 * Operations on saved places.
 */
enum class PlaceAction {
    /**
     * Four operations; exhaustive when branches must cover each one.
     */
    ADD_PLACE_FROM_HISTORY,

    ADD_PLACE,

    EDIT_PLACE,

    DELETE_PLACE
}
