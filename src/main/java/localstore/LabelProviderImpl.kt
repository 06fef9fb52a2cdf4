package localstore

import app.common.prefs.AppPreferences
import app.model.LabelProvider

/**
 * The texts PreferenceStore reads through LabelProvider, kept in AppPreferences: the help links in
 * English and Thai, and the app language that picks between them.
 */
class LabelProviderImpl(private val preferences: AppPreferences) : LabelProvider {
    override fun getPrimaryText(): String = preferences.helpLinkEn
    override fun getSecondaryText(): String = preferences.helpLinkTh
    override fun getTertiaryText(): String = preferences.appLanguage
}
