/*
 * Sends analytics events to the AppsFlyer SDK. trackEvent turns the optional key/value params into
 * a map and passes it, with the event name, to logEvent on the shared AppsFlyerLib instance.
 * String values go through StringSanitizer before they are sent.
 */
package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import javax.inject.Inject
import app.logging.Logger2
import text.StringSanitizer
import util.ifTrueGet

class AppsFlyerTracker @Inject constructor(private val context: Context) {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    private fun String.resolveString(): String {
        return StringSanitizer.sanitize(this)
    }

    fun trackEvent(appFlyerEvent: AppFlyerEvent, vararg appFlyerKeyValueParam: AppFlyerKeyValueParam?) {
        // This map is filled only from non-null params. If a key repeats, the later param
        // overwrites the earlier value.
        val eventValues = HashMap<String, Any>()
        // The params are read inside ifTrueGet on whether the event name is non-empty. logEvent
        // below sits outside that block and runs regardless.
        appFlyerEvent.event.isNotEmpty().ifTrueGet {
            appFlyerKeyValueParam.forEach {
                it?.let {
                    when (it.value) {
                        // A null value is stored as the text "null", so its key still appears in
                        // the sent map.
                        null -> eventValues[it.key] = "null"
                        is Int -> eventValues[it.key] = it.value as Int
                        is Long -> eventValues[it.key] = it.value as Long
                        is Float -> eventValues[it.key] = it.value as Float
                        is Double -> eventValues[it.key] = it.value as Double
                        is Boolean -> eventValues[it.key] = it.value as Boolean
                        is List<*> -> eventValues[it.key] = it.value as List<*>
                        else -> eventValues[it.key] = (it.value as String).resolveString()
                    }
                }
            }
        }
        // The listener captures eventValues and the event name, so its callbacks refer to the same
        // map that was sent.
        appsFlyer.logEvent(context, appFlyerEvent.event, eventValues, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                false.ifTrueGet {
                    Logger2.verbose("AppsFlyer event name: ${appFlyerEvent.event}")
                    Logger2.verbose("AppsFlyer params: ${eventValues.toString()}")
                }
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                false.ifTrueGet {
                    Logger2.verbose("AppsFlyer event error: ${appFlyerEvent.event} \nError code: $errorCode\nError description: $errorDesc")
                }
            }
        })
    }

    companion object
}
