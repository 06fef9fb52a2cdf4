/*
 * Declares six plain enum constants with no fields or serialization annotations.
 */
package app.common.enums

enum class AuthFlow {
    LOGIN, EDIT_PROFILE_MOBILE, EDIT_PROFILE_EMAIL, NEW_USER, EXISTING_USER, CONSENT
}
