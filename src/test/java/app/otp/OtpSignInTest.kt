/*
 * Signs in through ApiRepository and CustomerConsentRepository, both built on the app's common
 * Retrofit and pointed at BackendStandIn. signIn blocks on three calls in order: requestMobileOtp,
 * validateMobileOtp with the code "123456", and getConsentHistory with the validated tokenId. It
 * returns the page type, which separates a returning number from a new one. The wrong-code test
 * checks that validation fails and that the request was really sent.
 */
package app.otp

import app.di3.CommonComponentProvider
import app.consent.repository.CustomerConsentRepository
import app.otp2.OtpApi
import auth.api.AuthApi
import auth.request.TokenIdRequest
import app.remote3.ApiRepository
import auth.request.MobileNoRequest
import auth.request.OtpMobileRequest
import backend.BackendStandIn
import host.PlainKeyStore
import mapper.EntityMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sign-in with a mobile number and an OTP, through the app's OTP repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtpSignInTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * A new repository on every call, sharing the common component's Retrofit.
     */
    private fun repository(): ApiRepository {
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        return ApiRepository(common.retrofit().create(OtpApi::class.java), EntityMapper())
    }

    /** Requests an OTP for the number, answers it with the right code and signs in with the token: the page the app opens next. */
    private fun signIn(mobile: String): String {
        val otp = repository().requestMobileOtp(MobileNoRequest(mobile)).blockingGet()
        assertFalse(otp.refToken.isNullOrEmpty())
        // A null tokenUUID is sent as an empty string. refToken!! holds because the line above
        // asserted it non-empty.
        val validated = repository().validateMobileOtp(OtpMobileRequest(otp.tokenUUID ?: "", "123456", otp.refToken!!)).blockingGet()
        assertNotNull(validated.tokenId)
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // The consent history is fetched with the validated tokenId, and its pageType is what the
        // two sign-in tests compare.
        return CustomerConsentRepository(common.retrofit().create(AuthApi::class.java))
            .getConsentHistory(TokenIdRequest(validated.tokenId!!)).blockingGet().data!!.pageType
    }

    @Test
    fun aReturningUserIsRecognised() = assertEquals("EXISTING_USER", signIn("0812345678"))

    @Test
    fun aNewNumberSignsUpAsANewUser() = assertEquals("NEW_USER", signIn("0891112222"))

    @Test
    fun aWrongOtpIsRefused() {
        val otp = repository().requestMobileOtp(MobileNoRequest("0899999999")).blockingGet()
        // runCatching keeps the error that blockingGet rethrows, so the test can assert failure
        // instead of crashing.
        val result = runCatching { repository().validateMobileOtp(OtpMobileRequest(otp.tokenUUID ?: "", "000000", otp.refToken!!)).blockingGet() }
        assertTrue(result.isFailure)
        // The log entry shows the refusal came after the validation request reached the backend.
        assertTrue(backend.log.any { it.startsWith("POST /authentication/v1/authentication/otp/mobile/validation") })
    }
}
