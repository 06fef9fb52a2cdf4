package config

import java.util.Locale

/** Declared nowhere in the tree; written from its one caller (the intent factory's getUrl, which the settings screen shows as the language). */
object AppConfig {
    @JvmStatic
    fun getUrl(): String = Locale.getDefault().displayLanguage
}
