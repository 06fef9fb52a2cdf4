/*
 * Enumerates eight account screens, from login and profile edits through consent and deletion
 * request.
 */
package app.consent.model2

/**
 * Account-related screen states.
 */
enum class AccountScreen {

    LOGIN,

    EDIT_PROFILE_MOBILE,

    EDIT_PROFILE_EMAIL,

    NEW_USER,

    EXISTING_USER,

    CONSENT,

    CONFIRM_EMAIL,

    REQUEST_DELETE_USER
}
