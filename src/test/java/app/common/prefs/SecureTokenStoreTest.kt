package app.common.prefs

import host.PlainKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sign-in tokens are kept in encrypted preferences under the device's keystore. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecureTokenStoreTest {

    @Test
    fun tokensAreKeptEncrypted() {
        PlainKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        SecureTokenStore(context).setAccessToken("access-1")
        assertEquals("access-1", SecureTokenStore(context).getAccessToken())
        val file = context.getSharedPreferences("th.in.robinhood.encryptpreferences", 0).all
        assertEquals(1, file.size)
        assertFalse(file.keys.single().contains("access_token") || file.values.single().toString().contains("access-1"))
    }
}
