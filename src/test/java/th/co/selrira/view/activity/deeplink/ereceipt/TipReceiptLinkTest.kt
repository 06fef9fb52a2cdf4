package th.co.selrira.view.activity.deeplink.ereceipt

import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity
import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity

/** A tip's link (robinhoodth://tipdescription/id/{id}) opens the tip's e-receipt for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TipReceiptLinkTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /** The session the sign-in keeps (CognitoSessionCache, as the sign-in screens save it; tokens valid for a day) and the calls SDK it starts. */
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

    @Test
    fun aTipsLinkOpensItsReceipt() {
        signIn()
        // The link follows the mart service's toggle of the stored front-end configuration.
        AppPreferences(app).apply { authenticationConfig = authenticationConfig.copy(martServiceToggle = "ON") }
        Robolectric.buildActivity(RobinDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("robinhoodth://tipdescription/id/TIP-0001"))).setup()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(TipReceiptDeepLinkActivity::class.java.name, link.component?.className)

        // Opened from within the app (as AppLinkActivity passes a link on): not its task's first screen,
        // and marked in-app, so the receipt opens on top. (From outside, the receipt goes on a back stack over the
        // messages tab: TaskStackBuilder, whose start Robolectric does not record.)
        val controller = Robolectric.buildActivity(TipReceiptDeepLinkActivity::class.java, link.putExtra("IS_IN_APP_DEEP_LINK", true))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        var receipt: Intent? = null
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            receipt = shadowOf(app).nextStartedActivity ?: run { Thread.sleep(30); null }
            if (receipt != null) break
        }
        assertEquals(TipReceiptActivity::class.java.name, receipt?.component?.className)
        assertEquals("TIP-0001", receipt?.getStringExtra("TIP_ID_EXTRA"))
        assertTrue(controller.get().isFinishing)
    }
}
