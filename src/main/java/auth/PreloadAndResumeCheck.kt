/*
 * Holds a mutable record of profile text, flags, integer counters and a nullable list of
 * TermAndConditionDisplay items.
 */
package auth

import terms.TermAndConditionDisplay

/**
 * Every field has a default, so it can be built with no arguments; the Int fields start at 0 and
 * isVerifiedEmail at true.
 */
data class PreloadAndResumeCheck(
    var tcAcceptRequired : Int = 0,
    var categoryRequired: Int = 0,
    var categoryRequiredMart: Int = 0,
    var userStatus : String = "",
    var title : String = "",
    var firstName: String = "",
    var middleName: String = "",
    var lastName: String? = "",
    var imageUrl: String? = "",
    var language: String = "",
    var email: String? = "",
    var isVerifiedEmail: Boolean = true,
    var requestDeleteFlag : Boolean = false,
    var termAndConditionList : List<TermAndConditionDisplay>? = emptyList(),
)
