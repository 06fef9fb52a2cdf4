/*
 * Opens a URL from a deep link either in the app's web view or in an external app through
 * ACTION_VIEW. Guest and normal users both reach handleQueryParameter, which differs only in the
 * UserType name passed on to the landing screen. The URL comes from the DEEPLINK_URL extra first,
 * and otherwise from the url query parameter. The INTERNAL_APP_TAG extra (default true) picks the
 * target. handleInAppDeeplink then either starts the target directly and finishes, or places the
 * landing screen under it.
 */
package th.co.selrira.view.activity.deeplink.webview

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import app.components.IntentFactory
import com.airbnb.deeplinkdispatch.DeepLink
import com.linecorp.lich.component.component
import app.common.enums.UserType
import extensions.ifNullGet
import extensions.ifTrueGet
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.BaseDeeplinkActivity

@DeepLink("exampleapp://webview")
@Keep
class WebViewDeeplinkActivity : BaseDeeplinkActivity() {
    private val landingFacade: LandingFacade by component(LandingFacade)
    private val appFacade: IntentFactory by component(IntentFactory)

    override fun isNavigateFromGuestUser(): Boolean {
        return isInAppDeepLink()
    }

    override fun processDeeplinkGuestUser(data: Intent, paramsValue: String?) {
        handleQueryParameter(data, UserType.GUEST.name)
    }

    override fun isNavigateFromNormalUser(): Boolean {
        return true
    }

    override fun processDeeplinkNormalUser(data: Intent, paramsValue: String?) {
        handleQueryParameter(data, UserType.NORMAL.name)
    }

    override fun isLoginNeed(): Boolean {
        // Login is required exactly when guests are refused, so in-app links work for guests and
        // outside links need a login.
        return !isInAppDeepLink()
    }

    private fun handleQueryParameter(intent: Intent, userType: String) {
        when {
            intent.getStringExtra(DEEPLINK_URL) != null -> {
                handleInternalWebViewAndExternal(
                    intent.getBooleanExtra("INTERNAL_APP_TAG", true),
                    intent.getStringExtra(DEEPLINK_URL),
                    userType
                )
            }
            intent.data?.getBooleanQueryParameter(URL_PARAM, false) == true -> {
                handleInternalWebViewAndExternal(
                    intent.getBooleanExtra("INTERNAL_APP_TAG", true),
                    intent.data?.getQueryParameter(URL_PARAM),
                    userType
                )
            }
            else -> {
                // This is reached when there is neither a DEEPLINK_URL extra nor a usable url
                // parameter.
                displayErrorInValidDeepLink()
            }
        }
    }

    private fun handleInternalWebViewAndExternal(
        isInternalWebView: Boolean,
        urlString: String?,
        userType: String?
    ) {
        // In-app web view when requested, otherwise hand the URL to an external app
        ifTrueGet(isInternalWebView) {
            handleNavigateToInternalWebView(urlString, userType)
        }.ifNullGet { navigateToExternal(urlString, userType) }
    }

    private fun handleNavigateToInternalWebView(urlString: String?, userType: String?) {
        // Only web pages open in the in-app web view, as the app's own web links send them
        if (urlString?.startsWith("https://") != true && urlString?.startsWith("http://") != true) {
            displayErrorInValidDeepLink()
            return
        }
        // urlString is known to be non-null past the check, so orEmpty only satisfies the String
        // parameter type.
        handleInAppDeeplink(
            inAppDeepLink = {
                startActivity(appFacade.createWebIntent(urlString.orEmpty()))
                finish()
            },
            otherDeeplink = {
                startActivityWithStackBuilder(
                    arrayListOf(
                        landingFacade.createIntentLandingActivity(userType = userType),
                        appFacade.createWebIntent(urlString.orEmpty())
                    )
                )
            }
        )
    }

    private fun navigateToExternal(urlString: String?, userType: String?) {
        // Any exception thrown during the call is caught and shown as an invalid link, for example
        // when no installed app can handle ACTION_VIEW.
        runCatching {
            handleInAppDeeplink(
                inAppDeepLink = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
                    finish()
                },
                otherDeeplink = {
                    startActivityWithStackBuilder(
                        arrayListOf(
                            landingFacade.createIntentLandingActivity(userType = userType),
                            Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        )
                    )
                }
            )
        }.onFailure {
            displayErrorInValidDeepLink()
        }
    }

    companion object {
        /**
         * This is the query key read from the deep link's own URI.
         */
        private const val URL_PARAM = "url"
        /**
         * This is the intent extra key checked before the query parameter, so an extra wins when
         * both are present.
         */
        private const val DEEPLINK_URL = "DEEPLINK_URL"
    }
}
