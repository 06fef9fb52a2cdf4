package app.delivery

import app.model.LabelProvider
import javax.inject.Inject

class PreferenceStore @Inject constructor(private val sharePreference: LabelProvider) {

    /**
     * The getters are rotated: primary reads tertiaryText, secondary reads primaryText, tertiary
     * reads secondaryText.
     */
    val primaryValue: String
        get() = sharePreference.tertiaryText

    val secondaryValue: String
        get() = sharePreference.primaryText

    val tertiaryValue: String
        get() = sharePreference.secondaryText

}
