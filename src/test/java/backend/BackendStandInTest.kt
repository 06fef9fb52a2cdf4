package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The backend stand-in's sign-in: OTP, then new user or returning user, as the start's screens call it. */
class BackendStandInTest {
    private val backend = BackendStandIn().start()
    private val http = OkHttpClient()

    @After
    fun stop() = backend.stop()

    private fun post(path: String, body: String): Pair<Int, JsonObject> =
        http.newCall(Request.Builder().url(backend.url + path).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** OTP request and validation; the token id, or null when the OTP is refused. */
    private fun otp(mobile: String, otp: String = "123456"): String? {
        val ref = post("authentication/v1/authentication/otp/mobile", """{"mobileNo":"$mobile"}""").second
            .getAsJsonObject("data").get("refToken").asString
        val (code, validation) = post("authentication/v1/authentication/otp/mobile/validation",
            """{"tokenUUID":"x","otpCode":"$otp","refToken":"$ref"}""")
        return if (code == 200) validation.getAsJsonObject("data").get("tokenId").asString else null
    }

    private fun pageType(tokenId: String) =
        post("authentication/v2/authentication/mobile/validation", """{"tokenId":"$tokenId"}""").second.getAsJsonObject("data")

    @Test
    fun returningUserIsRecognised() {
        val data = pageType(otp("0812345678")!!)
        assertEquals("EXISTING_USER", data.get("pageType").asString)
        assertEquals(3, data.get("accessToken").asString.split('.').size)
    }

    @Test
    fun newUserSignsUpThenIsRecognised() {
        val tokenId = otp("0899999999")!!
        assertEquals("NEW_USER", pageType(tokenId).get("pageType").asString)
        val (code, _) = post("authentication/v1/authentication/customer/registration",
            """{"tokenId":"$tokenId","firstName":"Malee","lastName":"Suksai","birthDate":"1990-01-01","email":"m@example.com","tcAcceptVersion":1}""")
        assertEquals(200, code)
        assertEquals("EXISTING_USER", pageType(otp("0899999999")!!).get("pageType").asString)
    }

    @Test
    fun wrongOtpIsRefused() {
        assertNull(otp("0812345678", otp = "000000"))
    }
}
