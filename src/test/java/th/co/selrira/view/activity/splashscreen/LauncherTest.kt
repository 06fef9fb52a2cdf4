package th.co.selrira.view.activity.splashscreen

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import app.common.prefs.SecureTokenStore
import app.di3.CommonComponentProvider
import app.session.CognitoSessionCache
import app.usecase3.AuthTokenStore
import backend.BackendStandIn
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken
import com.google.firebase.messaging.RemoteMessage
import localstore.SearchHistoryStoreImpl
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.co.selrira.service.RobinHoodFirebaseMessagingService
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import java.time.Duration

/**
 * The app's start: the manifest's launcher, injected by the app's root, runs its start-up as written (the device check,
 * the user-pool session, the front-end configuration) and on a first start opens the sign-in screen; on a start signed in
 * it starts the calls SDK, which looks at every push.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LauncherTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        // A device has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        backend = BackendStandIn().start()
    }
    @After fun stop() = backend.stop()

    @Test
    fun theLauncherOnAFirstStartOpensSignInWithTheMobileNumberField() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component?.className)
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        var next: android.content.Intent? = null
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == OnboardingLoginActivity::class.java.name }
            if (next != null) break
        }
        assertTrue(backend.log.toString(), next != null && backend.log.any { "config/frontend" in it })
        val activity = Robolectric.buildActivity(OnboardingLoginActivity::class.java, next).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<android.view.View>(th.`in`.robinhood.R.id.edtMobileNo).isShown)
    }

    @Test
    fun aPushOnAStartSignedInIsShownAndReachesTheCallsSdk() {
        // Signed in earlier, the process starts again (no sign-in sets the calls SDK up): the splash's session check
        // hands the call controller its config, and a push then reaches the SDK.
        signIn()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            if (shadowOf(app).nextStartedActivity != null) break
        }
        val service = Robolectric.buildService(RobinHoodFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Privacy")
            putString("gcm.n.body", "We updated our privacy policy")
            putString("messageId", "2")
            putString("deeplink", "https://www.app.example/en/privacy")
            putString("deeplinkType", "2")
            putString("category", "1")
        }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("We updated our privacy policy", posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    /** The session an earlier sign-in kept (CognitoSessionCache, as the sign-in screens save it; tokens valid for a day). */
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
    }
}
