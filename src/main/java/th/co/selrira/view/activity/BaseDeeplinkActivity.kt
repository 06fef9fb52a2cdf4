/*
 * Base activity for deep-link entry screens: on creation it records how the session was first
 * entered, hands itself to a DeepLinkPresenter and reports the notification's message id and type
 * to it. The presenter drives the flow through the DeepLinkView callbacks here: checkUserIsLogin
 * resolves the Cognito session, handleNavigateDeeplink reports the state back, and the presenter
 * then calls navigation, error or process methods. Subclasses supply the login hooks and the
 * per-user-type handling. In-app and splash-skip flags live as extras on the activity's own
 * intent, so they go wherever that intent goes.
 */
package th.co.selrira.view.activity

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.analytics.SimpleAnalyticsBuilder
import app.common.enums.BannerType
import app.common.enums.MessageChannel
import app.common.enums.ServiceCategory2
import app.common.enums.ToggleState2
import app.common.prefs.AppPreferences
import app.components.IntentFactory
import app.deeplink.DeepLinkPresenter
import app.dialog.ConfirmDialog
import app.logging.Logger2
import app.util3.ifNullGet
import app.util3.ifTrueGet
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.linecorp.lich.component.lazyComponent
import deeplink.DeepLinkView
import javax.inject.Inject
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.`in`.robinhood.R

abstract class BaseDeeplinkActivity : BaseActivity(), DeepLinkView {

    @Inject
    lateinit var baseDeeplinkPresenter: DeepLinkPresenter

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences

    /**
     * Resolved lazily, so the component is not created until a navigation method first needs it.
     */
    private val appFacade: IntentFactory by lazyComponent(
        IntentFactory
    )
    private val landingFacade: LandingFacade by lazyComponent(
        LandingFacade
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendFirebaseDefaultEventFirstTouchSource()

        // The presenter is given this view before it is asked to do anything.
        baseDeeplinkPresenter.attachView(this)
        baseDeeplinkPresenter.setInAppDeepLink(isTaskRoot)
        baseDeeplinkPresenter.submitRating(
            intent.getStringExtra(MESSAGE_ID_EXTRA),
            intent.getStringExtra(NOTIFICATION_TYPE_EXTRA)
        )

    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops holding a finishing activity.
        baseDeeplinkPresenter.detachView()
        super.onDestroy()
    }

    override fun navigateToLanding(userMode: String) {
        startActivity(
            landingFacade.createIntentLandingActivity(
                userType = userMode
            )
        )
        // finishAffinity drops this activity and those below it in the task, so Back does not
        // return to the deep-link screen.
        finishAffinity()
    }

    override fun navigateToOnBoardLogin() {
        startActivity(
            appFacade.createHomeIntent()
        )
        finishAffinity()
    }

    /**
     * Does nothing when there is no intent; otherwise hands the intent and its deep-link id (null
     * if absent) to the subclass.
     */
    override fun processBaseDeeplinkNormalUser() {
        intent?.let {
            processDeeplinkNormalUser(
                it,
                it.getStringExtra(DEEP_LINK_ID_EXTRA)
            )
        }
    }

    protected abstract fun processDeeplinkNormalUser(
        intent: Intent,
        deepLinkId: String?
    )

    protected abstract fun processDeeplinkGuestUser(
        intent: Intent,
        deepLinkId: String?
    )

    override fun processBaseDeeplinkGuestUser() {
        intent?.let {
            processDeeplinkGuestUser(
                it,
                it.getStringExtra(DEEP_LINK_ID_EXTRA)
            )
        }
    }

    /**
     * Written only by the session callbacks in checkUserIsLogin and read when navigating; stays
     * false until a session succeeds.
     */
    private var isLoginCognito = false

    protected abstract fun isLoginNeed(): Boolean

    protected abstract fun isNavigateFromNormalUser(): Boolean

    protected abstract fun isNavigateFromGuestUser(): Boolean

    override fun checkUserIsLogin() {
        // Every outcome except MFA and challenge sets the login flag and then navigates. Example:
        // no cached user goes to getAuthenticationDetails, so navigation runs as logged out and
        // the continuation is left unused.
        cognitoUserPool.currentUser.getSessionInBackground(object : AuthenticationHandler {
            override fun getAuthenticationDetails(continuation: AuthenticationContinuation?, userId: String?) {
                isLoginCognito = false
                handleNavigateDeeplink()
            }

            override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                // Tokens are stored before the flag is set and navigation starts, so whatever runs
                // next can read them.
                encryptedSharedPreferenceHelper.apply {
                    accessToken = userSession.accessToken.jwtToken
                    idToken = userSession.idToken.jwtToken
                    refreshToken = userSession.refreshToken.token
                }
                isLoginCognito = true
                handleNavigateDeeplink()
            }

            override fun onFailure(exception: Exception) {
                isLoginCognito = false
                handleNavigateDeeplink()
                Logger2.log(exception.message)
            }

            // MFA and challenge requests are ignored, so handleNavigateDeeplink is not called on
            // these paths.
            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit
            override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit

        })
    }

    /**
     * Gathers the subclass hooks, the resolved login flag and the splash-skip extra into a single
     * presenter decision.
     */
    private fun handleNavigateDeeplink() {
        baseDeeplinkPresenter.handleDeepLink(
            isLoginNeed(),
            isLoginCognito,
            isSkipSplashScreen(),
            isNavigateFromNormalUser(),
            isNavigateFromGuestUser()
        )
    }


    protected fun isServiceToggleOn(serviceType: BannerType): Boolean {

        // Each toggle is a string compared with the enum name, so only the exact text "ON" counts
        // as on. Banner types without their own case use otherServiceToggle.
        return when (serviceType) {
            BannerType.FOOD -> {
                commonPreferencesHelper.serviceToggle.foodToggle == ToggleState2.ON.name
            }
            BannerType.OTA -> {
                commonPreferencesHelper.serviceToggle.otaToggle == ToggleState2.ON.name
            }
            BannerType.MART -> {
                commonPreferencesHelper.serviceToggle.martToggle == ToggleState2.ON.name
            }
            BannerType.EXPRESS -> {
                commonPreferencesHelper.serviceToggle.expressToggle == ToggleState2.ON.name
            }
            else -> {
                commonPreferencesHelper.serviceToggle.otherServiceToggle == ToggleState2.ON.name
            }
        }
    }

    protected fun getQueryParameter(key: String) = intent?.data?.getQueryParameter(key)

    fun getDeepLinkId() = intent?.getStringExtra(DEEP_LINK_ID_EXTRA)

    /**
     * The event is fired even when the intent has no data, just without parameters.
     */
    override fun trackDeepLink() {
        val builder = SimpleAnalyticsBuilder()
        val uri = intent.data
        if (uri != null) {
            // Example: a URI whose host is "x.com" and path is "/a", with query ?b=1, gives domain
            // "x.com/a" plus param b=1.
            builder.putParam("domain", uri.host + uri.path)
            // Android's Uri rejects query access on opaque URIs such as mailto:, so their query is
            // skipped.
            if (uri.isOpaque.not()) {
                uri.queryParameterNames.forEach { name: String ->
                    val value = uri.getQueryParameter(name)
                    if (value != null) {
                        builder.putParam(name, value)
                    }
                }
            }
        }
        triggerFirebaseEvent(AnalyticsEvent("deeplink"), builder)
    }


    override fun displayErrorInValidDeepLink() {
        ConfirmDialog(this).newTransparentDialog().setTitleText(getString(R.string.deeplink_popup_error_title))
            .setDescription(getString(R.string.deeplink_popup_error_detail))
            .setSecondaryButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                dialog.dismiss()
                // Dismissing closes this screen only when no login is required and the link came
                // from inside the app; otherwise the presenter routes using the current login
                // flag.
                ifTrueGet(isLoginNeed().not() && isInAppDeepLink()) {
                    finish()
                }.ifNullGet {
                    baseDeeplinkPresenter.navigateAfterLogin(isLoginCognito)
                }

            }
            .show()
    }


    override fun setIsInAppDeepLink(isInAppDeepLink: Boolean) {
        // Stored on the intent rather than in a field, so a missing intent or extra reads back as
        // false.
        intent?.putExtra("IS_IN_APP_DEEP_LINK", isInAppDeepLink)
    }

    fun isInAppDeepLink() = intent?.getBooleanExtra("IS_IN_APP_DEEP_LINK", false) ?: false

    /**
     * Runs one of the two callbacks depending on the in-app extra.
     */
    fun handleInAppDeeplink(
        inAppDeepLink: () -> Unit,
        otherDeeplink: () -> Unit
    ) {
        ifTrueGet(isInAppDeepLink()) {
            inAppDeepLink()
        }.ifNullGet {
            otherDeeplink()
        }
    }


    protected fun isSkipSplashScreen() = intent?.getBooleanExtra("SKIP_SPLASH_SCREEN", false) ?: false


    /**
     * The service card is recorded before SplashScreenActivity starts; this activity is not
     * finished here.
     */
    override fun navigateToSplashScreenWithDeepLink() {
        sendFirebaseServiceCardId()
        startActivity(
            SplashScreenActivity.createDeepLinkIntent(
                this,
                getDeepLinkUri(),
                isInAppDeepLink()
            )
        )
    }

    private fun getDeepLinkUri() = intent.data?.toString()


    /**
     * Intents are stacked in list order, the last on top and the earlier ones as its back stack;
     * startActivities fails on an empty list.
     */
    fun startActivityWithStackBuilder(
        listIntent: List<Intent>
    ) {
        TaskStackBuilder.create(this).run {
            listIntent.forEach { addNextIntent(it) }
            startActivities()
        }
    }

    private fun sendFirebaseDefaultEvent(
        name: String,
        param: String?
    ) {
        analyticTracker.trackParam(AnalyticsKeyValueParam(name, param))
    }

    /**
     * Sends null for all five session keys, blanking any values carried over before a new
     * first-touch source is set.
     */
    private fun clearSessionPersistEvent() {
        sendFirebaseDefaultEvent("first_touch_source", null)
        sendFirebaseDefaultEvent("service_card_id", null)
        sendFirebaseDefaultEvent("latitude", null)
        sendFirebaseDefaultEvent("longitude", null)
        sendFirebaseDefaultEvent("service_card_name", null)
    }

    private fun sendFirebaseDefaultEventFirstTouchSource() {
        // Runs only while the cached latitude is null or empty; once set, later activities skip
        // the whole block. The notification extra picks NOTIFICATION, anything else DEEPLINK.
        ifTrueGet(sessionPersistCache.latitude.isNullOrEmpty()) {
            clearSessionPersistEvent()
            ifTrueGet(
                intent.getBooleanExtra(
                    "IS_FROM_NOTIFICATION", false
                )
            ) {
                sessionPersistCache.apply {
                    latitude = MessageChannel.NOTIFICATION.value
                    sendFirebaseDefaultEvent("first_touch_source", MessageChannel.NOTIFICATION.value)
                }
            }.ifNullGet {
                sessionPersistCache.apply {
                    latitude = MessageChannel.DEEPLINK.value
                    sendFirebaseDefaultEvent("first_touch_source", MessageChannel.DEEPLINK.value)
                }
            }
        }
    }

    private fun sendFirebaseServiceCardId() {
        // Nothing is recorded when the intent has no data URI.
        val deepLinkUri = getDeepLinkUri() ?: return
        // Plain substring match, with "ota" checked before "mart". Example: a URI containing both
        // is recorded as OTA; one with neither falls back to FOOD.
        when {
            deepLinkUri.contains(ROBIN_HOOD_DEEP_LINK_OTA) -> {
                sessionPersistCache.longitude = ServiceCategory2.OTA.value
                sendFirebaseDefaultEvent(
                    "service_card_name",
                    "ota"
                )
            }
            deepLinkUri.contains(ROBIN_HOOD_DEEP_LINK_MART) -> {
                sessionPersistCache.longitude = ServiceCategory2.MART.value
                sendFirebaseDefaultEvent(
                    "service_card_name",
                    "mart"
                )
            }
            else -> {
                sessionPersistCache.longitude = ServiceCategory2.FOOD.value
                sendFirebaseDefaultEvent(
                    "service_card_name",
                    "food"
                )
            }
        }


        // Read back from the cache, so the id sent is whatever category was just stored.
        val serviceCardId = sessionPersistCache.longitude
        sendFirebaseDefaultEvent("service_card_id", serviceCardId.orEmpty())
    }


    companion object {

        /**
         * Intent extra keys read by onCreate and the deep-link process methods.
         */
        private const val MESSAGE_ID_EXTRA = "messageId"
        private const val DEEP_LINK_ID_EXTRA = "deeplinkId"
        private const val NOTIFICATION_TYPE_EXTRA = "notificationType"
        const val ROBIN_HOOD_DEEP_LINK_MART = "mart"
        const val ROBIN_HOOD_DEEP_LINK_OTA = "ota"
    }

}
