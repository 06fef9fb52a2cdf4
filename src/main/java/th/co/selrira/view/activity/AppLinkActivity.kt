/*
 * Turns an incoming VIEW intent's URI path into an in-app deep link, relaunches with that link and
 * closes itself. onCreate and onNewIntent both pass the intent to handleIntent, so a reused
 * instance also handles a new link. handleIntent picks the link by exact path match and hands it
 * to launchDeepLink, which builds the outgoing intent with createDeepLinkIntent.
 */
package th.co.selrira.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

class AppLinkActivity : BaseActivity() {

    companion object {
        private const val FOOD_PATH = "/th/food"
        private const val MART_PATH = "/th/mart"
        private const val EXPRESS_PATH = "/th/express"
        private const val PASSENGER_PATH = "/th/passenger"
        private const val TRAVEL_PATH = "/th/travel"
        private const val ROOT_PATH = "/"
    }

    /**
     * Sets the link as the intent's data and also copies it under two extra keys, together with a
     * type marker of "1" and an in-app flag.
     */
    private fun createDeepLinkIntent(deepLink: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        intent.putExtra("deep_link_uri", deepLink)
        intent.putExtra("deeplink", deepLink)
        intent.putExtra("deeplinkType", "1")
        intent.putExtra("IS_IN_APP_DEEP_LINK", true)
        return intent
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        // Intents with any other action stop here, so neither launchDeepLink nor its finish calls
        // are reached.
        if (Intent.ACTION_VIEW == action) {
            val path = data?.path
            var deepLink = ""
            // Maps an incoming app link path to the matching in-app landing deep link
            path?.let {
                deepLink = when (it) {
                    FOOD_PATH -> "exampleapp://foodlanding"
                    MART_PATH -> "exampleapp://telvotra"
                    EXPRESS_PATH -> "exampleapp://expresslanding"
                    PASSENGER_PATH -> "exampleapp://ridehailinglanding"
                    TRAVEL_PATH -> "exampleapp://otalanding?id=LANDING&serviceName=OTA"
                    // Matching is exact, so "/th/food" gives foodlanding but "/th/food/" falls to
                    // else. A path of "/" or an empty path goes to the generic landing.
                    ROOT_PATH,
                    "" -> "exampleapp://landing"
                    else -> deepLink
                }
            }
            launchDeepLink(deepLink)
        }
    }

    private fun launchDeepLink(deepLink: String) {
        try {
            val intent = createDeepLinkIntent(deepLink)
            // finish is called before startActivity, and the catch also calls finish, so the
            // screen closes even when the launch throws.
            finish()
            startActivity(intent)
        } catch (ex: Throwable) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
