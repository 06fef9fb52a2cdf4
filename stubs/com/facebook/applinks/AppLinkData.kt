// Stand-in for Facebook's deferred app link lookup (com.facebook.android:facebook-applinks, not served
// here). Only what the app calls: the lookup asks Facebook's servers for a link that brought the user to
// install the app; no such service is reached here, so the handler is told there is none.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor(val targetUri: Uri?) {

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
