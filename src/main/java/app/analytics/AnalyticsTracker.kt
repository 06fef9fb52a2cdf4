/*
 * Sends analytics events to Firebase Analytics. trackEvent logs an event with an empty Bundle.
 * trackEventWithParams turns each param into a typed Bundle entry. trackParam sets a default event
 * parameter, and setUserId passes a user id through. Both tracking calls run their body through
 * invokeIf on a non-empty event name.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.text.StringSanitizer
import app.logging.Logger2
import app.util2.invokeIf
import app.util3.isGreaterThan
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

open class AnalyticsTracker @Inject constructor(
    context: Context,
) {

    /**
     * A single FirebaseAnalytics instance is taken from the given context when the tracker is
     * built and is used by every call.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun trackEvent(analyticEvent: AnalyticsEvent) {
        invokeIf(analyticEvent.event.isNotEmpty()) {
            firebaseAnalytics.logEvent(
                analyticEvent.event, Bundle()
            )
            invokeIf(false) {
                Logger2.verbose("Analytics event name: ${analyticEvent.event}")
            }
        }
    }

    fun trackEventWithParams(
        analyticEvent: AnalyticsEvent, vararg analyticsKeyValueParams: AnalyticsKeyValueParam,
        eventDecimalParam: Map<String, String>? = null
    ) {
        invokeIf(analyticEvent.event.isNotEmpty()) {
            val bundle = Bundle()
            for (param in  analyticsKeyValueParams) {
                // The branch is chosen by runtime type. A null value or an unlisted type, such as
                // Float, falls to else, where only Strings are stored, so such a param is left
                // out.
                when (param.value) {
                    is Int -> bundle.putInt(param.key, param.value as Int)
                    is Long -> bundle.putLong(param.key, param.value as Long)
                    is Double -> bundle.putDouble(param.key, param.value as Double)
                    is Boolean -> bundle.putBoolean(param.key, param.value as Boolean)
                    is Bundle -> bundle.putBundle(param.key, param.value as Bundle)
                    is Array<*> ->  (param.value as? Array<Bundle>)?.let { bundle.putParcelableArray(param.key, it) }
                    is ArrayList<*> ->  bundle.putParcelableArrayList(param.key, param.value as ArrayList<Bundle>)
                    else -> {
                        (param.value as? String)?.let { nonNullValue ->
                            sanitizeString(nonNullValue)?.let {
                                // Values over the limit keep only their first KEY_VALUE_MAX_LENGTH
                                // characters, so a 130-character value is stored as characters 0
                                // to 99.
                                if (it.length.isGreaterThan(KEY_VALUE_MAX_LENGTH)) {
                                    bundle.putString(
                                        param.key,
                                        it.substring(0, KEY_VALUE_MAX_LENGTH) // Truncate values longer than the limit
                                    )
                                } else {
                                    bundle.putString(param.key, it)
                                }
                            }
                        }
                    }
                }
            }
            // Decimal values arrive as text and are sent as numbers.
            eventDecimalParam?.forEach { (key, value) -> value.toDoubleOrNull()?.let { bundle.putDouble(key, it) } }
            // Decimal entries are added after the vararg params, so a key present in both ends up
            // holding the parsed double.
            firebaseAnalytics.logEvent(
                analyticEvent.event, bundle
            )
            invokeIf(false) {
                Logger2.verbose("Analytics event name: ${analyticEvent.event}")
                Logger2.verbose("Analytics params: $bundle")
            }
        }
    }

    fun trackParam(analyticsKeyValueParams: AnalyticsKeyValueParam) {
        val bundle = Bundle()
        // Every value is stored as its toString() text, so 5 becomes "5" and a null value becomes
        // "null".
        bundle.putString(
            analyticsKeyValueParams.key,
            analyticsKeyValueParams.value.toString()
        )
        // Firebase attaches these default parameters to events that are logged later.
        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    private fun sanitizeString(strDirty: String): String? = StringSanitizer.sanitize(strDirty)

    companion object {
        // Maximum number of characters kept for a string param value.
        protected const val KEY_VALUE_MAX_LENGTH = 100
    }

}
