/*
 * Mutable holder for the English and Thai texts of the terms, each defaulting to an empty string.
 */
package app.terms3

data class TermAndConditionDescription(
    var english: String = "",
    var thai: String = ""
)
