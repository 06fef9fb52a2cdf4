package app.terms2

import ee.c_2

/**
 * Pairs the terms text with its version, which is kept as a String.
 */
data class TermAndConditionEntity(
    @c_2("version")
    val version: String,
    @c_2("description")
    val description: TermAndConditionDescriptionEntity
)
