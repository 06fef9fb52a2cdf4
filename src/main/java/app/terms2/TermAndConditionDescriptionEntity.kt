package app.terms2

import ee.c_2

/**
 * Holds one description in English and Thai; neither may be null.
 */
data class TermAndConditionDescriptionEntity(
    @c_2("en")
    val en: String,
    @c_2("th")
    val th: String
)
