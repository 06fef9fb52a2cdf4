package app.applink

import android.content.Context
import com.facebook.applinks.AppLinkData

/**
 * Fetches the Facebook deferred app link (the link that led to the install) and hands it to the
 * callback; null when there is none.
 */
object AppLinkHelper {

    fun fetch(context: Context, callback: (AppLinkData?) -> Unit) {
        AppLinkData.fetchDeferredAppLinkData(context) { appLinkData -> callback(appLinkData) }
    }
}
