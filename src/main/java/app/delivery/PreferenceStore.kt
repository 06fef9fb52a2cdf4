/*
 * These read-only properties forward to LabelProvider in rotated order: primaryValue reads the
 * tertiary text, secondaryValue the primary, and tertiaryValue the secondary.
 */
package app.delivery

import app.model.LabelProvider
import javax.inject.Inject

class PreferenceStore @Inject constructor(private val sharePreference: LabelProvider) {

    val primaryValue: String
        get() = sharePreference.getTertiaryText()

    val secondaryValue: String
        get() = sharePreference.getPrimaryText()

    val tertiaryValue: String
        get() = sharePreference.getSecondaryText()

}
