/*
 * Keeps app settings, feature toggles, navigation markers and JSON-encoded objects in one
 * preference store, exposed as typed properties and small functions. The store is opened lazily
 * through MigratingPreferences and every access goes through it, so nothing is cached here: each
 * getter reads the store again, and JSON-backed values are parsed again with a new Gson on each
 * read. Each setter opens an editor, puts one key and calls apply(). Derived values such as
 * serviceToggle, userRole, isLoggedIn and containsUrl build on the JSON getters, so they pay a
 * parse per access. Some markers are read-only properties whose writes go through separate set
 * functions.
 */
package app.common.prefs

import android.content.Context
import app.ads.display.AdsProfileDisplay
import app.common.enums.UserType
import app.entity3.DetailsEntity
import app.logging.Logger2
import app.user.UserProfileRequest
import app.util3.ifNull
import app.util3.ifTrueGet
import com.google.gson.Gson
import contactmenu.ContactMenuItem
import contactmenu.ServiceCardEntity
import contactmenu.TopSpenderUrl
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class AppPreferences @Inject constructor(context: Context) {

    /**
     * The store is opened on the first property access and not in the constructor, so injecting
     * this class opens no file and runs no migration; Kotlin's default lazy mode is synchronized,
     * so concurrent first accesses open it only once.
     */
    private val prefsLazy: Lazy<MigratingPreferences> = lazy {
        MigratingPreferences.open(context, "th.in.robinhood.preferences")
    }

    private val prefs: MigratingPreferences
        get() = prefsLazy.value

    /**
     * Uppercased on read but stored as given, so a stored "en" reads back as "EN". An absent key,
     * or a null from the store, reads as "TH".
     */
    var appLanguage: String
        get() = (prefs.getString("app_language", "TH") ?: "TH").uppercase()
        set(appLanguage) = prefs.edit().putString("app_language", appLanguage).apply()

    /** The app language under the name other callers use. */
    var language: String
        get() = appLanguage
        set(language) { appLanguage = language }

    /**
     * An absent key reads as ""; orEmpty also turns a null result into "".
     */
    var serviceType: String
        get() = prefs.getString("service_type", "").orEmpty()
        set(serviceType) = prefs.edit().putString("service_type", serviceType).apply()

    /** Whether the favourites screen was opened from the service's floating button (FavoriteActivity reads it with serviceType). */
    fun isFromFabNavigate(): Boolean = prefs.getBoolean("is_from_fab_navigate", false)

    var shopItemSearchKey: String
        get() = prefs.getString("shop_item_search_key", "").orEmpty()
        set(searchKey) = prefs.edit().putString("shop_item_search_key", searchKey).apply()

    /**
     * Writes under any key the caller names, so it can overwrite a key a typed property uses; for
     * example, saveString("x", "app_language") makes appLanguage read "X".
     */
    fun saveString(data: String, key: String) {
        prefs.edit().putString(key, data).apply()
    }

    /**
     * These three header strings read as "" until a value is set.
     */
    var appVersionHeader: String
        get() = prefs.getString("app_version_header", "").orEmpty()
        set(appVersionHeader) = prefs.edit().putString("app_version_header", appVersionHeader).apply()

    var buildVersionHeader: String
        get() = prefs.getString("build_version_header", "").orEmpty()
        set(appVersionHeader) = prefs.edit().putString("build_version_header", appVersionHeader).apply()

    var osVersionHeader: String
        get() = prefs.getString("os_version_header", "").orEmpty()
        set(appVersionHeader) = prefs.edit().putString("os_version_header", appVersionHeader).apply()

    var callSessionToken: String
        get() = prefs.getString("call_session_token", "").orEmpty()
        set(callSessionToken) = prefs.edit().putString("call_session_token", callSessionToken).apply()

    /**
     * False until a value is set.
     */
    var isAuthenticated: Boolean
        get() = prefs.getBoolean("is_authenticated", false)
        set(enabled) = prefs.edit().putBoolean("is_authenticated", enabled).apply()

    /** Set once the in-app call service has been started after the call sign-in. */
    var callServiceStarted: Boolean
        get() = prefs.getBoolean("call_service_started", false)
        set(started) = prefs.edit().putBoolean("call_service_started", started).apply()

    /** Cleared when the in-app call screen ends a call. */
    fun setInCall(inCall: Boolean) = prefs.edit().putBoolean("in_call", inCall).apply()

    /**
     * Read-only here; it is written through setFromOta.
     */
    val isFromOta: Boolean
        get() = prefs.getBoolean("is_from_ota", false)

    /**
     * Each service's in-app call toggle has its own key and reads false until set; the express
     * toggle has no setter here.
     */
    var isFoodInAppCallToggle: Boolean
        get() = prefs.getBoolean("foodCalneRiaToggle", false)
        set(enabled) = prefs.edit().putBoolean("foodCalneRiaToggle", enabled).apply()

    val isExpressInAppCallToggle: Boolean
        get() = prefs.getBoolean("expressCalneRiaToggle", false)

    var isCoinToggle: Boolean
        get() = prefs.getBoolean("coinToggle", false)
        set(enabled) = prefs.edit().putBoolean("coinToggle", enabled).apply()

    /**
     * A string flag rather than a Boolean; it reads as "" until set.
     */
    var vaToggle: String
        get() = prefs.getString("vaToggle", "").orEmpty()
        set(flag) = prefs.edit().putString("vaToggle", flag).apply()

    var chatAwsTargetDate: String
        get() = prefs.getString("chatAWSTargetDate", "").orEmpty()
        set(flag) = prefs.edit().putString("chatAWSTargetDate", flag).apply()

    /**
     * This toggle, the mart one and the emulator detection toggle read true when never written,
     * while the other Boolean toggles here read false.
     */
    var isFoodMessageFloatingToggle: Boolean
        get() = prefs.getBoolean("foodMessageFloatingToggle", true)
        set(enabled) = prefs.edit().putBoolean("foodMessageFloatingToggle", enabled).apply()

    var isMartMessageFloatingToggle: Boolean
        get() = prefs.getBoolean("martMessageFloatingToggle", true)
        set(enabled) = prefs.edit().putBoolean("martMessageFloatingToggle", enabled).apply()

    var isDetectEmuToggle: Boolean
        get() = prefs.getBoolean("detectEmuToggle", true)
        set(enabled) = prefs.edit().putBoolean("detectEmuToggle", enabled).apply()

    var isBzBannerToggle: Boolean
        get() = prefs.getBoolean("bzBannerToggle", false)
        set(enabled) = prefs.edit().putBoolean("bzBannerToggle", enabled).apply()

    var isBzPopupToggle: Boolean
        get() = prefs.getBoolean("bzPopupToggle", false)
        set(enabled) = prefs.edit().putBoolean("bzPopupToggle", enabled).apply()

    /** Whether the marketing popup was dismissed for good (MainLandingPresenter reads it before showing the popup). */
    fun isPopupAdvertiseDismissed(): Boolean = prefs.getBoolean("popupAdvertiseDismissed", false)

    var isBzPromotionTabToggle: Boolean
        get() = prefs.getBoolean("bzPromotionTabToggle", false)
        set(enabled) = prefs.edit().putBoolean("bzPromotionTabToggle", enabled).apply()

    /**
     * False until a value is set.
     */
    var isAlreadyRatedMerchant: Boolean
        get() = prefs.getBoolean("is_already_rated_merchant", false)
        set(enabled) = prefs.edit().putBoolean("is_already_rated_merchant", enabled).apply()

    var helpLinkEn: String
        get() = prefs.getString("helpLinkEn", "").orEmpty()
        set(flag) = prefs.edit().putString("helpLinkEn", flag).apply()

    var helpLinkTh: String
        get() = prefs.getString("helpLinkTh", "").orEmpty()
        set(flag) = prefs.edit().putString("helpLinkTh", flag).apply()

    /**
     * Not cached: each read parses the stored JSON into a new object, so changing a returned
     * object stores nothing until it is assigned back.
     */
    var authenticationConfig: DetailsEntity
        get() {
            val builder = Gson()
            val jsonString = prefs.getString("authentication_config", null)
            // With no stored value the default has thirteen empty strings and eight nulls.
            val initialConfig = DetailsEntity(
                "", "", "", "", "", "", "", "", "", "", "", "", "",
                null, null, null, null, null, null, null, null
            )
            val type = object : TypeToken<DetailsEntity>() {

            }.type
            return if (jsonString.isNullOrEmpty()) {
                initialConfig
            } else {
                // Parse errors are not caught here, unlike in getAdsProfile, so malformed JSON
                // throws to the caller.
                builder.fromJson(jsonString, type)
            }
        }
        set(authenticationConfig) {
            // Replaces the whole stored object with one JSON string.
            val gson = Gson()
            prefs.edit()
                    .putString("authentication_config", gson.toJson(authenticationConfig)).apply()
        }

    /** The service toggles of the stored front-end configuration; ride hailing is the one other service it holds. */
    val serviceToggle: ServiceToggle
        get() = authenticationConfig.run {
            // run reads authenticationConfig once, so all five fields come from the same parse.
            ServiceToggle(foodServiceToggle, otaServiceToggle, martServiceToggle, expressServiceToggle, ridehailingServiceToggle)
        }

    var contact: String
        get() = prefs.getString("contact", "").orEmpty()
        set(jsonString) = prefs.edit().putString("contact", jsonString).apply()

    /**
     * Parses contact on each call and returns an empty list when nothing is stored; malformed JSON
     * throws from fromJson.
     */
    fun getContactList(): List<ContactMenuItem> {
        val json = contact
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<ContactMenuItem>>() {}.type
            Gson().fromJson<List<ContactMenuItem>>(json, type)
        }
    }

    /**
     * The role depends only on whether the stored profile's first name is empty. With no stored
     * profile the default has an empty first name, so that case takes the ifTrueGet branch, and
     * any other case gets NORMAL through ifNull.
     */
    val userRole: UserType
        get() = (customerProfile.firstName.length == 0).ifTrueGet {
            UserType.GUEST
        } ifNull {
            UserType.NORMAL
        }

    /** Whether a user is signed in: the role the stored profile gives is not a guest's. */
    val isLoggedIn: Boolean
        get() = userRole == UserType.NORMAL

    /**
     * Parsed on every read, and userRole and isLoggedIn read it on each access. An absent or empty
     * value yields a profile of four empty strings and false; parse errors are not caught.
     */
    var customerProfile: UserProfileRequest
        get() {
            val builder = Gson()
            val jsonString = prefs.getString("customer_profile", null)
            val initialConfig = UserProfileRequest("", "", "", "", false)
            val type = object : TypeToken<UserProfileRequest>() {

            }.type
            return if (jsonString.isNullOrEmpty()) {
                initialConfig
            } else {
                builder.fromJson(jsonString, type)
            }
        }
        set(profile) {
            val gson = Gson()
            prefs.edit()
                    .putString("customer_profile", gson.toJson(profile)).apply()
        }

    var topSpenderUrlsJson: String
        get() = prefs.getString("topSpenderURLs", "").orEmpty()
        set(jsonString) = prefs.edit().putString("topSpenderURLs", jsonString).apply()

    /**
     * Reads as six empty arrays when nothing is stored; otherwise the JSON is parsed on each
     * access and parse errors are not caught.
     */
    val topSpenderUrls: TopSpenderUrl
        get() {
            val json = this.topSpenderUrlsJson
            return (if (json.isNullOrEmpty()) {
                 TopSpenderUrl(arrayOf(), arrayOf(), arrayOf(), arrayOf(), arrayOf(), arrayOf())
             } else {
                 val builder = Gson()
                 val type = object : TypeToken<TopSpenderUrl>() {}
                 builder.fromJson<TopSpenderUrl>(json, type.type)
            }) as TopSpenderUrl
        }

    /**
     * Checks only the prod array, by exact element match, and parses the JSON again on each call.
     */
    fun containsUrl(urlString: String) = topSpenderUrls.prod.contains(urlString)

    var isRidehailingInAppCallToggle: Boolean
        get() = prefs.getBoolean("ridehailingCalneRiaToggle", false)
        set(enabled) = prefs.edit().putBoolean("ridehailingCalneRiaToggle", enabled).apply()

    var isMartInAppCallToggle: Boolean
        get() = prefs.getBoolean("martCalneRiaToggle", false)
        set(enabled) = prefs.edit().putBoolean("martCalneRiaToggle", enabled).apply()

    /**
     * 0L means no shop is recorded; hasLoginFromShop relies on this.
     */
    var loginFromShopId: Long
        get() = prefs.getLong("login_from_shop_id", 0L)
        set(id) = prefs.edit().putLong("login_from_shop_id", id).apply()

    /**
     * Reads 0 until set.
     */
    var loginFromShopType: Int
        get() = prefs.getInt("login_from_shop_type", 0)
        set(id) = prefs.edit().putInt("login_from_shop_type", id).apply()

    /**
     * Read-only here; setFromRideHailing writes it.
     */
    val isFromRideHailing: Boolean
        get() = prefs.getBoolean("is_from_ride_hailing", false)

    var actionFromRideHailing: String
        get() = prefs.getString("action_from_ride_hailing", "").orEmpty()
        set(actionFromRideHailing) = prefs.edit().putString("action_from_ride_hailing", actionFromRideHailing).apply()

    /**
     * Read-only here; setFromExpress writes it.
     */
    val isFromExpress: Boolean
        get() = prefs.getBoolean("is_from_express", false)

    var actionFromExpress: String
        get() = prefs.getString("action_from_express", "").orEmpty()
        set(actionFromExpress) = prefs.edit().putString("action_from_express", actionFromExpress).apply()

    var methodFromOta: String
        get() = prefs.getString("method_from_ota", "").orEmpty()
        set(methodFromOta) = prefs.edit().putString("method_from_ota", methodFromOta).apply()

    var isAdsGlobalFlag: Boolean
        get() = prefs.getBoolean("ads_global_flag", false)
        set(enabled) = prefs.edit().putBoolean("ads_global_flag", enabled).apply()

    /**
     * Each read returns a new list, so adding to it changes nothing in storage until the list is
     * assigned back through the setter. An absent or empty value reads as an empty list.
     */
    var adsKeywords: ArrayList<String>
        get() {
            val gson = Gson()
            val jsonString = prefs.getString("ads_keywords", null)
            val type = object : TypeToken<ArrayList<String>>() {

            }.type
            return if (jsonString.isNullOrEmpty()) {
                ArrayList()
            } else {
                gson.fromJson(jsonString, type)
            }
        }
        set(keywords) {
            val gson = Gson()
            prefs.edit()
                    .putString("ads_keywords", gson.toJson(keywords)).apply()
        }

    fun hasLoginFromShop() = this.loginFromShopId != 0L

    /**
     * Clears the id only when passed false. For example, resetLoginFromShopId(hasLoginFromShop())
     * leaves a nonzero id as it is and writes 0 again when the id is already 0.
     */
    fun resetLoginFromShopId(hasLoginFromShop: Boolean) {
        if (!hasLoginFromShop) this.loginFromShopId = 0L
    }

    /**
     * Both preference-screen flags read false until set.
     */
    var isShouldOpenFoodPreference: Boolean
        get() = prefs.getBoolean("should_open_food_preference", false)
        set(shouldOpenPreference) = prefs.edit().putBoolean("should_open_food_preference", shouldOpenPreference).apply()
    var isShouldOpenMartPreference: Boolean
        get() = prefs.getBoolean("should_open_mart_preference", false)
        set(shouldOpenPreference) = prefs.edit().putBoolean("should_open_mart_preference", shouldOpenPreference).apply()

    /**
     * These three functions are the only writers shown for isFromOta, isFromRideHailing and
     * isFromExpress.
     */
    fun setFromOta(enabled: Boolean) {
        prefs.edit().putBoolean("is_from_ota", enabled).apply()
    }

    fun setFromRideHailing(enabled: Boolean) {
        prefs.edit().putBoolean("is_from_ride_hailing", enabled).apply()
    }

    fun setFromExpress(enabled: Boolean) {
        prefs.edit().putBoolean("is_from_express", enabled).apply()
    }

    /**
     * Reads 3 when never written, and the delay below reads 5.
     */
    var inAppCallUploadRetryLimit: Int
        get() = prefs.getInt("calneRiaUploadRetryLimit", 3)
        set(limit) = prefs.edit().putInt("calneRiaUploadRetryLimit", limit).apply()

    var inAppCallUploadRetryDelay: Int
        get() = prefs.getInt("calneRiaUploadRetryDelay", 5)
        set(delay) = prefs.edit().putInt("calneRiaUploadRetryDelay", delay).apply()

    /**
     * Reads true when never written, unlike most flags here.
     */
    var isRequestDeleteAccountFlag: Boolean
        get() = prefs.getBoolean("request_delete_account_flag", true)
        set(delay) = prefs.edit().putBoolean("request_delete_account_flag", delay).apply()

    /**
     * Stores the whole display object as one JSON string under "ads_profile".
     */
    fun setAdsProfile(adsProfileDisplay: AdsProfileDisplay) {
        val gson = Gson()
        prefs.edit()
              .putString("ads_profile", gson.toJson(adsProfileDisplay)).apply()
    }

    /**
     * Unlike most JSON getters here, a parse failure is logged and replaced with the same default
     * used when nothing is stored, so this function returns a profile whether or not the stored
     * JSON parses.
     */
    fun getAdsProfile(): AdsProfileDisplay {

        val gson = Gson()
        val jsonString = prefs.getString("ads_profile", null)
        val type = object : TypeToken<AdsProfileDisplay>() {

        }.type
        return if (jsonString.isNullOrEmpty()) {
            AdsProfileDisplay(false, emptyMap(), null, null)
        } else {
            try {
                gson.fromJson(jsonString, type)
            } catch (e: Exception) {
                Logger2.error(e)
                AdsProfileDisplay(false, emptyMap(), null, null)
            }
        }
    }

    /**
     * Reads any key the caller names as a ServiceCardEntity. It returns null when the key is
     * absent or empty, or when parsing throws, in which case the error is logged.
     */
    fun readJsonObject(key: String): ServiceCardEntity? {
        val jsonString = prefs.getString(key, null)
        val type = object : TypeToken<ServiceCardEntity>() {

        }.type
        return if (jsonString.isNullOrEmpty()) {
            null
        } else {
            try {
                // This return leaves the function directly with the parsed value.
                return Gson().fromJson<ServiceCardEntity>(jsonString, type)
            } catch (e: Exception) {
                Logger2.error(e)
                null
            }
        }
    }

    companion object {

    }


    /** Whether the inbox shows the investment tabs (promotion, announcements, messages); nothing here sets it. */
    fun isInvestable(): Boolean = prefs.getBoolean("is_investable", false)
}

/** A service's toggle per service of the stored front-end configuration, under the names the deep links read. */
class ServiceToggle(
    val foodToggle: String?,
    val otaToggle: String?,
    val martToggle: String?,
    val expressToggle: String?,
    val otherServiceToggle: String?
)
