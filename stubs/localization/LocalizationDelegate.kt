// Stand-in for the in-app language library's activity delegate (akexorcist localization's
// LocalizationActivityDelegate, not served here), which the app imports as
// localization.LocalizationDelegate. Only what the app calls: the chosen language is kept in shared
// preferences, the activity's base context, application context and resources are given that
// locale, and an activity whose language changed since onCreate is recreated on resume.
package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class LocalizationDelegate(private val activity: Activity) {

    private var languageOnCreate: Locale? = null

    fun onCreate() {
        languageOnCreate = getLanguage(activity)
    }

    fun onResume(context: Context) {
        if (languageOnCreate != null && languageOnCreate != getLanguage(context)) {
            activity.recreate()
        }
    }

    fun attachBaseContext(context: Context): Context =
        context.createConfigurationContext(withLocale(context.resources.configuration, getLanguage(context)))

    fun getApplicationContext(applicationContext: Context): Context = applicationContext

    @Suppress("DEPRECATION")
    fun getResources(resources: Resources): Resources {
        val locale = getLanguage(activity)
        // The application's resources (which the app's injected mappers read) follow too, as the library's update does on a device.
        for (r in listOfNotNull(resources, activity.application?.resources)) if (r.configuration.locale != locale) {
            r.updateConfiguration(withLocale(r.configuration, locale), r.displayMetrics)
        }
        return resources
    }

    fun getLanguage(context: Context): Locale {
        val language = preferences(context).getString(KEY_LANGUAGE, null)
        return if (language.isNullOrEmpty()) Locale.getDefault() else Locale(language)
    }

    fun setLanguage(context: Context, language: String) {
        preferences(context).edit().putString(KEY_LANGUAGE, language).apply()
        Locale.setDefault(Locale(language))
        if (languageOnCreate != Locale(language)) {
            activity.recreate()
        }
    }

    /** Keeps the chosen language without recreating the activity (no locale-change notice). */
    fun setLanguageWithoutNotification(context: Context, language: String) {
        preferences(context).edit().putString(KEY_LANGUAGE, language).apply()
        Locale.setDefault(Locale(language))
        languageOnCreate = Locale(language)
    }

    private fun withLocale(configuration: Configuration, locale: Locale) =
        Configuration(configuration).apply { setLocale(locale) }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFERENCES_NAME = "localization"
        const val KEY_LANGUAGE = "language"
    }
}
