/*
 * Names the rating and tipping screen's rows, plus an empty placeholder row.
 */
package app.ui.model

enum class RatingTippingItemType {
    RATING_TIPPING_DRIVER_ITEM,
    RATING_TIPPING_RATING_ITEM,
    RATING_TIPPING_REWARD_ITEM,
    RATING_TIPPING_FEEDBACK_ITEM,
    RATING_TIPPING_SUBMIT_ITEM,
    EMPTY_ITEM
}
