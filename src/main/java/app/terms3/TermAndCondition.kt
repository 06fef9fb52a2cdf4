/*
 * Mutable holder pairing a terms version with its description; both default to empty values.
 */
package app.terms3

data class TermAndCondition(
    var version: String = "",
    var description: TermAndConditionDescription = TermAndConditionDescription()
)
