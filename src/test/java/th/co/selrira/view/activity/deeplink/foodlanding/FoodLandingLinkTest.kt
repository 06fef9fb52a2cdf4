package th.co.selrira.view.activity.deeplink.foodlanding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.UserHandle
import app.call.CallController
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.di3.CommonComponentProvider
import app.session.CognitoSessionCache
import app.usecase3.AuthTokenStore
import backend.BackendStandIn
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import data.model.ApiConfig
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken
import host.PlainKeyStore
import localstore.SearchHistoryStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity

/** robinhoodth://foodlanding, for a signed-in user with food switched on: the home, with the food landing on top. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [FoodLandingLinkTest.StackShadow::class])
class FoodLandingLinkTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    private fun signIn() {
        fun jwt(use: String): String {
            val exp = System.currentTimeMillis() / 1000 + 24 * 3600
            fun b64(s: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
            return b64("""{"alg":"none"}""") + "." + b64("""{"sub":"user-0001","token_use":"$use","exp":$exp,"iat":${exp - 3600}}""") + ".unsigned"
        }
        val pool = (app as CommonComponentProvider).getCommonComponent().cognitoUserPool()
        CognitoSessionCache.saveSession(pool.clientId, "user-0001",
            CognitoUserSession(CognitoIdToken(jwt("id")), CognitoAccessToken(jwt("access")), CognitoRefreshToken("refresh-1")),
            "custom-1", jwt("access"), AuthTokenStore(SearchHistoryStoreImpl(SecureTokenStore(app))),
            AWSKeyValueStore(app, "CognitoIdentityProviderCache", true))
        CallController.getInstance(app).initialize("APP-ID", ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
    }

    /** Robolectric records startActivity but not the back stack TaskStackBuilder starts (startActivitiesAsUser): keep its intents. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    class StackShadow : ShadowContextImpl() {
        @Implementation
        protected fun startActivitiesAsUser(intents: Array<Intent>, options: Bundle?, user: UserHandle) { stack += intents }
        companion object { val stack = mutableListOf<Intent>() }
    }

    /** Dispatches the link, then opens its screen as the splash hands it back once it has checked the session (SKIP_SPLASH_SCREEN). */
    private fun follow(): FoodLandingDeeplinkActivity {
        StackShadow.stack.clear()
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("robinhoodth://foodlanding"))).setup()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(FoodLandingDeeplinkActivity::class.java.name, link.component?.className)
        val controller = Robolectric.buildActivity(FoodLandingDeeplinkActivity::class.java,
            link.putExtra("IS_IN_APP_DEEP_LINK", true).putExtra("SKIP_SPLASH_SCREEN", true))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (StackShadow.stack.isNotEmpty() || ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(30)
        }
        return controller.get()
    }

    @Test
    fun theFoodLandingLinkOpensTheHomeWithTheFoodLandingOnTop() {
        signIn()
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "ON") }
        follow()
        val started = StackShadow.stack.map { it.component?.className }
        assertEquals(listOf(MainLandingActivity::class.java.name, "th.co.selrira.view.activity.landing.LandingActivity"), started)
    }

    @Test
    fun withFoodSwitchedOffTheLinkShowsTheInvalidLinkMessage() {
        signIn()
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(foodServiceToggle = "OFF") }
        follow()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(StackShadow.stack.isEmpty())
    }
}
