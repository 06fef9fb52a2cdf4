// Stand-in for the app's backend (the api/call/chat/static hosts named in app/di3/CommonModule.kt,
// app/di4/NetworkModule.kt and app/network/NetworkModule.kt), which can't be had. A plain local HTTP
// server (the JDK's com.sun.net.httpserver) on 127.0.0.1: it answers the endpoints the app's Retrofit
// interfaces call from a small data file (stubs/backend/data.json), keeps what the app sends in memory
// and answers from it. start() sets the system properties that the base URLs are read from.
// Not the real service; it grows as the parts come in.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendStandIn(private val dataFile: File = File(System.getProperty("backend.data", "stubs/backend/data.json"))) {

    private val gson = Gson()
    private var server: HttpServer? = null
    private val data: JsonObject by lazy {
        if (dataFile.isFile) JsonParser.parseString(dataFile.readText()).asJsonObject else JsonObject()
    }

    /** Every request body the app sent, by "METHOD path", in order. */
    val received = ConcurrentHashMap<String, MutableList<JsonElement>>()
    /** Requests seen, as "METHOD /path?query", in order (the run prints them). */
    val log = CopyOnWriteArrayList<String>()

    /** Sign-in state: OTP reference → mobile (the profile's email OTP: → verify token), validated token id → mobile, registered mobiles → user. */
    private val otpRefs = ConcurrentHashMap<String, String>()
    private val tokenIds = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, JsonObject>()
    /** Each user's consents (by mobile: consent type → status) and the profile's email checks (verify token → mobile and email). */
    private val consents = ConcurrentHashMap<String, JsonObject>()
    private val emailChecks = ConcurrentHashMap<String, Pair<String, String>>()
    /** The services ("FOOD", "MART") each user has sent preferences for, as "mobile service". */
    private val preferencesSent = ConcurrentHashMap.newKeySet<String>()
    /** The mobile of the user signed in last (a guest: its user id), the data file's first user before any sign-in (a user with a blank birthDate is asked for it: code 3046). */
    @Volatile private var signedIn = ""
    /** Saved places and delivery points (SavedPlaces.kt). */
    private val savedPlaces = SavedPlaces()
    /** In-app call endpoints (Calls.kt). */
    val calls by lazy { Calls(data.getAsJsonObject("driverProfiles"), data.getAsJsonObject("unreadMessages")) { orders.riders() } }
    /** Mart and basket (MartBasket.kt). */
    val martBasket = MartBasket({ (data.getAsJsonArray("shops") ?: JsonArray()).map { it.asJsonObject } },
        { (data.getAsJsonArray("products") ?: JsonArray()).map { it.asJsonObject } }, { it in favoriteShopIds }, { data.getAsJsonObject("menus") }) { orders.order(it) }
    /** The search inside one mart shop (MartShops.kt). */
    private val martShops = MartShops(martBasket)
    /** Orders, rider ratings and tips (Orders.kt). */
    val orders by lazy { Orders(data) { signedIn.startsWith(GUEST) } }
    /** The live order documents the Firestore stand-in reads (Tracking.kt). */
    private val tracking by lazy { Tracking(orders) }
    /** Payment methods, coin wallet, pocket history and inbox messages (Wallet.kt). */
    private val wallet by lazy { Wallet(data.getAsJsonObject("wallet") ?: JsonObject()) }
    /** The signed-in customer's profile (Profile.kt). */
    val profile by lazy { Profile({ signedIn }) { users[signedIn] } }
    private val merchants = Merchants({ data }) { it in favoriteShopIds }
    /** The food search screen: keyword search and a playlist's see-all (LandingSearch.kt). */
    private val landingSearch = LandingSearch { data }
    /** The food landing a guest browses (GuestLanding.kt). */
    private val guestLanding = GuestLanding { data }

    /** Firebase Remote Config's fetch service (RemoteConfig.kt). */
    private val remoteConfig by lazy { RemoteConfig(data.getAsJsonObject("remoteConfig")) }

    val maintenance = Maintenance()
    /** The storage bucket's settings.json (the end-of-service check, EndOfServiceKt) asks for the blocking page: -Dbackend.endOfService=on. */
    @Volatile var endOfService = System.getProperty("backend.endOfService") == "on"

    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): BackendStandIn {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        data.getAsJsonObject("users")?.entrySet()?.forEach { (mobile, user) -> users[mobile] = user.asJsonObject }
        signedIn = data.getAsJsonObject("users")?.keySet()?.firstOrNull() ?: ""
        for (host in HOSTS) System.setProperty("backend.$host", url)
        System.setProperty("backend.callsSocket", calls.socket.start().url)
        // With -Dbackend.orderStepMillis=N the orders' deliveries move one step every N ms (a run's clock).
        System.getProperty("backend.orderStepMillis")?.toLongOrNull()?.takeIf { it > 0 }?.let { ms ->
            java.util.Timer(true).schedule(object : java.util.TimerTask() { override fun run() = orders.advanceAll() }, ms, ms)
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        for (host in HOSTS) System.clearProperty("backend.$host")
        calls.socket.stop()
        System.clearProperty("backend.callsSocket")
    }

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod
        val path = ex.requestURI.path.trim('/')
        log += "$method /$path" + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body: JsonElement = if (text.isBlank()) JsonNull.INSTANCE else runCatching { JsonParser.parseString(text) }.getOrElse { JsonNull.INSTANCE }
        val key = "$method $path"
        if (method != "GET") received.getOrPut(key) { CopyOnWriteArrayList() } += body
        val params = ex.requestURI.rawQuery?.split('&')?.associate { it.substringBefore('=') to it.substringAfter('=', "") }.orEmpty()
        val req = if (body.isJsonObject) body.asJsonObject else JsonObject()
        // The language the app sends with each request (Accept-Language) is kept as its user's, which the preload answers.
        ex.requestHeaders.getFirst("Accept-Language")?.let { lang -> users.values.find { it.str("userId") == ex.requestHeaders.getFirst("userId") }?.addProperty("language", lang.uppercase()) }
        // Terms documents (the static-content host's TermAndConditionEntity) are plain JSON, not wrapped in status/data.
        val (code, payload) = (if (path == "example-bucket/settings.json") 200 to (data.getAsJsonObject("endOfService") ?: JsonObject()).deepCopy()
            .apply { addProperty("showBlockingPage", endOfService) } else null) ?: remoteConfig.answer(method, path) ?: maintenance.answer() ?: data.getAsJsonObject("termsDocuments")?.get(path)?.takeIf { method == "GET" }?.let { 200 to it }
            ?: calls.answer(method, path, req, text) ?: wallet.answer(method, path, params, req)?.let { ok(it) }
            ?: answer(method, path, req, params)
        val bytes = payload.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun answer(method: String, path: String, req: JsonObject, query: Map<String, String>): Pair<Int, JsonElement> {
        savedPlaces.answer(method, path, req)?.let { return ok(it) }
        martBasket.answer(method, path, query, req)?.let {
            val refused = (it as? JsonObject)?.get("refusedCode")?.asString
            // A confirmed order goes on to the orders (history, detail, delivery steps) under the id the app got.
            if (refused == null && path.endsWith("/confirm")) orders.placed(it.asJsonObject.get("orderId").asString, req, martBasket.orders.last().get("service").asString)
            return if (refused != null) error(400, refused, it.asJsonObject.get("refusedMessage").asString) else ok(it)
        }
        martShops.answer(method, path, req)?.let { return ok(it) }
        orders.answer(method, path, req, query)?.let { return it }
        tracking.answer(method, path, query)?.let { return it }
        profile.answer(method, path, req)?.let { return ok(it) }
        merchants.answer(method, path, req)?.let { return ok(it) }
        landingSearch.answer(method, path, req)?.let { return ok(it) }
        guestLanding.answer(method, path)?.let { return ok(it) }
        when ("$method $path") {
            // The profile's email OTP is asked for with the verify token its email check handed out, and answered alike.
            "POST authentication/v1/authentication/otp/mobile", "POST customer-profile/v1/customer/otp/email" -> {
                val ref = UUID.randomUUID().toString().take(6).uppercase()
                otpRefs[ref] = req.str("mobileNo").ifEmpty { req.str("verifyToken") }
                return ok(obj("refToken" to ref, "tokenUUID" to UUID.randomUUID().toString(), "validDuration" to 300,
                    "issueDateTime" to "", "expireDateTime" to ""))
            }
            // A wrong OTP is refused with 3014, the code the OTP screen shows as "the code is not correct".
            "POST authentication/v1/authentication/otp/mobile/validation" -> {
                val mobile = otpRefs[req.str("refToken")]
                if (mobile == null || req.str("otpCode") != data.get("otp")?.asString) return error(400, "3014", "The OTP is not correct")
                val tokenId = UUID.randomUUID().toString()
                tokenIds[tokenId] = mobile
                return ok(obj("refToken" to req.str("refToken"), "remainTimes" to 3, "tokenId" to tokenId, "scope" to "authentication"))
            }
            // The profile's email check hands out a verify token for the address; a right OTP on it makes the address the user's verified email.
            "POST customer-profile/v1/customer/email/validation" -> {
                val token = UUID.randomUUID().toString()
                emailChecks[token] = signedIn to req.str("email")
                return ok(obj("email" to req.str("email"), "emailVerifyReq" to true, "verifyToken" to token))
            }
            "POST customer-profile/v1/customer/otp/email/validation" -> {
                val check = emailChecks[otpRefs[req.str("refToken")] ?: ""]
                if (check == null || req.str("otpCode") != data.get("otp")?.asString) return error(400, "3014", "The OTP is not correct")
                users[check.first]?.apply { addProperty("email", check.second); addProperty("isVerifiedEmail", true) }
                return ok(obj("refToken" to req.str("refToken"), "remainTimes" to 3))
            }
            // The consents the user chose at sign-in, kept; the inquiry answers the data file's consents with the user's statuses.
            "POST customer-profile/v1/customer/pdpa/csent" -> {
                keepConsents(req.getAsJsonArray("consentCollectionInfo"))
                return ok(obj("updateType" to req.str("updateType")))
            }
            "GET customer-profile/v1/customer/pdpa/inquiry" -> return ok(data.getAsJsonObject("responses").getAsJsonObject("$method $path").deepCopy().apply {
                getAsJsonArray("consentInfo").map { it.asJsonObject }.forEach { c -> consents[signedIn]?.get(c.str("consentType"))?.let { c.add("consentStatus", it) } } })
            // The OTP that confirms a consent change (manage consents): a right one changes the user's consents.
            "GET customer-profile/v1/customer/otp/sms" -> return ok(obj("sessionId" to "consent-session", "refToken" to "CONSNT", "validDuration" to 300, "mobileNo" to signedIn))
            "POST customer-profile/v1/customer/pdpa/otp/validate" -> {
                if (req.str("otpCode") != data.get("otp")?.asString) return error(400, "3014", "The OTP is not correct")
                keepConsents(req.getAsJsonArray("consentCollectionInfo"))
                return ok(obj("statusCode" to "1000", "refToken" to req.str("refToken"), "remainTimes" to 3, "sessionId" to req.str("sessionId")))
            }
            // The start-up preload: the data file's flags with the signed-in user's profile; a service's preferences the
            // user has sent are not asked again.
            "GET authentication/v1/authentication/preloadandresumecheck" -> return ok(data.getAsJsonObject("responses").getAsJsonObject("$method $path").deepCopy()
                .apply { users[signedIn]?.entrySet()?.forEach { (name, value) -> add(name, value) }
                    if ("$signedIn FOOD" in preferencesSent) addProperty("categoryRequired", 0)
                    if ("$signedIn MART" in preferencesSent) addProperty("categoryRequiredMart", 0) })
            "POST customer-profile/v1/customer/preference" -> { preferencesSent += "$signedIn ${req.str("service")}"; return ok(JsonObject()) }
            "POST authentication/v2/authentication/mobile/validation" -> {
                val mobile = tokenIds[req.str("tokenId")] ?: return error(401, "TOKEN_INVALID", "Unknown token")
                signedIn = mobile
                val user = users[mobile] ?: return ok(obj("pageType" to "NEW_USER"))
                // A user whose account deletion was asked for (Profile.kt) is told so: the day it was asked and the grace period's days.
                if (user.get("requestDeleteFlag")?.asBoolean == true) return ok(obj("pageType" to "REQUEST_DELETE_USER", "deleteCustomerPeriodDay" to 30,
                    "deleteCustomerRequestDate" to user.str("deleteCustomerRequestDate")))
                return ok(session(user).apply { addProperty("pageType", "EXISTING_USER")
                    add("firstName", user.get("firstName")); add("lastName", user.get("lastName")) })
            }
            "POST authentication/v1/authentication/customer/registration" -> {
                val mobile = tokenIds[req.str("tokenId")] ?: return error(401, "TOKEN_INVALID", "Unknown token")
                // An email another number registered with is refused with the code the app shows under the email field.
                if (users.any { (m, u) -> m != mobile && u.str("email").equals(req.str("email"), true) }) return error(400, "3017", "This email is already in use")
                val user = req.deepCopy().apply { remove("tokenId"); addProperty("mobileNo", mobile); addProperty("userId", UUID.randomUUID().toString()) }
                users[mobile] = user
                return ok(session(user))
            }
            // A user who has given no consents yet is asked for them (3047, which the app takes as an answer, with the
            // consents to give); once they have, none are asked.
            "POST customer-profile/v1/customer/pdpa/validate" -> {
                if (users[signedIn]?.get("birthDate")?.asString == "") return error(400, "3046", "Please tell us your date of birth")
                val reply = data.getAsJsonObject("responses").getAsJsonObject("$method $path").deepCopy()
                return if (consents[signedIn] == null) 200 to obj("status" to obj("code" to "3047", "description" to "Consents required"), "data" to reply)
                else ok(reply.apply { add("consentInfo", JsonArray()) })
            }
            "PUT customer-profile/v1/customer/pdpa/dob" -> {
                users[signedIn]?.addProperty("birthDate", req.str("dateOfBirth"))
                return ok(obj("birthDate" to req.str("dateOfBirth")))
            }
            // A guest's user id and access token carry the guest marker the app tells a guest by; the guest is no user of the data file.
            "POST customer-profile/v1/customer/guest/register" -> {
                signedIn = GUEST + UUID.randomUUID()
                return ok(session(obj("userId" to signedIn)).apply { addProperty("accessToken", GUEST + str("accessToken")) })
            }
            "POST customer-profile/v1/customer/onboarding/existinguser" -> {
                val user = users[tokenIds[req.str("tokenId")] ?: ""] ?: return error(401, "TOKEN_INVALID", "Unknown token")
                return ok(obj("email" to user.str("email"), "isVerifiedEmail" to true, "firstName" to user.str("firstName"), "lastName" to user.str("lastName")))
            }
        }
        answerSearchFavoritesPromotions(method, path, req)?.let { return it }
        // What the app sent last to this path, if anything, else the data file's answer.
        val stored = received["POST $path"]?.lastOrNull() ?: received["PUT $path"]?.lastOrNull()
        val fromFile = data.getAsJsonObject("responses")?.get("$method $path") ?: data.getAsJsonObject("responses")?.get(path)
        return when {
            // A marketing popup the user asked not to see again (its last PUT's showMsg false) is no longer answered.
            method == "GET" && path == "marketing/v1/marketing/popup" && received["PUT $path"]?.lastOrNull { it.isJsonObject &&
                it.asJsonObject.str("popupId") == fromFile?.asJsonObject?.str("popupId") }?.asJsonObject?.get("showMsg")?.asBoolean == false -> ok(JsonNull.INSTANCE)
            fromFile != null -> ok(fromFile)
            method == "GET" && stored != null -> ok(stored)
            method != "GET" -> ok(JsonObject())
            else -> error(404, "NOT_FOUND", "The stand-in has no data for $path")
        }
    }

    private fun keepConsents(info: JsonArray?) = info?.forEach { consents.getOrPut(signedIn) { JsonObject() }.add(it.asJsonObject.str("consentType"), it.asJsonObject.get("consentStatus")) }

    /** Search keywords the app logged (newest first) and the ids of the user's favourite shops. */
    private val searchKeys = CopyOnWriteArrayList<String>()
    private val favoriteShopIds = CopyOnWriteArrayList<Long>()

    /**
     * Search, favourite shops and promotion codes, answered from the data file's "shops" and
     * "promotions" and from what the app sent.
     */
    private fun answerSearchFavoritesPromotions(method: String, path: String, req: JsonObject): Pair<Int, JsonElement>? {
        val shops = (data.getAsJsonArray("shops") ?: JsonArray()).map { it.asJsonObject }
        val promotions = (data.getAsJsonArray("promotions") ?: JsonArray()).map { it.asJsonObject }
        // The codes on offer for the basket's service (its applicationKey; all of them without one).
        fun onOffer() = req.str("applicationKey").let { key -> promotions.filter { key.isEmpty() || it.str("applicationKey") == key } }
        fun page(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }
        val pagination = obj("currentPage" to 1, "pageSize" to 20, "hasNextPage" to false, "hasPreviousPage" to false)
        when {
            method == "POST" && path == "home/v1/home/search" -> {
                val key = req.str("searchKey").trim().lowercase()
                val services = req.getAsJsonArray("bannerType")?.map { it.asString } ?: listOf("FOOD", "MART")
                val found = shops.filter { key.isNotEmpty() && it.str("service") in services &&
                    listOf("shopName", "merchantName", "shopDescription").any { f -> it.str(f).lowercase().contains(key) } }
                    .map { withDistance(it, req.str("latitude"), req.str("longitude")) }
                return ok(obj("foodList" to page(found.filter { it.str("service") == "FOOD" }),
                    "martList" to page(found.filter { it.str("service") == "MART" }), "hotelList" to JsonArray(),
                    "pageSize" to found.size, "pageNumber" to 1, "totalPage" to 1, "lastPageFlag" to true))
            }
            method == "POST" && (path == "customer-profile/v1/customer/search/history" || path == "customer-profile/v1/customer/landing/searchkey") -> {
                val key = req.str("searchKey").trim()
                if (key.isNotEmpty()) { searchKeys.remove(key); searchKeys.add(0, key) }
                return ok(JsonObject())
            }
            method == "GET" && path == "customer-profile/v1/customer/search/history" ->
                return ok(obj("searchHistoryList" to searchKeys.take(10).map { obj("searchKey" to it) }))
            method == "POST" && path == "customer-profile/v1/customer/favorite/shop" -> {
                val id = req.get("shopId")?.asLong ?: return error(400, "SHOP_REQUIRED", "No shop was given")
                if (id !in favoriteShopIds) favoriteShopIds += id
                return ok(JsonObject())
            }
            method == "DELETE" && path.startsWith("customer-profile/v1/customer/favorite/shop/") -> {
                favoriteShopIds.remove(path.substringAfterLast('/').toLongOrNull())
                return ok(JsonObject())
            }
            method == "POST" && path == "customer-profile/v1/customer/favorite/shop/list" -> {
                val service = req.str("service")
                val favorites = favoriteShopIds.mapNotNull { id -> shops.find { it.get("shopId")?.asLong == id } }
                    .filter { service.isEmpty() || it.str("service") == service }.map { withDistance(it, req.str("deliveryLatitude"), req.str("deliveryLongitude")) }
                return ok(obj("shopsList" to page(favorites), "pagination" to pagination))
            }
            method == "POST" && path == "promotion-engine/v2/promoengine/inquiry" ->
                return ok(obj("promotionList" to page(onOffer()), "pagination" to pagination))
            // A code not on offer is refused as the backend refuses (HTTP 200 with its error object), which the app shows
            // with its message.
            method == "POST" && path == "promotion-engine/v2/promoengine/search" -> {
                val code = req.str("voucherCode").trim()
                if (code.isEmpty()) return error(200, "PROMOTION_CODE_REQUIRED", "Please enter a promotion code")
                val promotion = onOffer().find { it.str("voucherCode").equals(code, ignoreCase = true) }
                    ?: return error(200, "PROMOTION_NOT_FOUND", "The promotion code $code is not valid")
                return ok(promotion)
            }
            method == "POST" && path == "promotion-engine/v2/promoengine/validate" -> {
                val code = req.str("voucherCode").ifEmpty { req.str("promotionCode") }
                val known = onOffer().any { it.str("voucherCode").equals(code, true) || it.str("promotionCode").equals(code, true) }
                return ok(obj("isValid" to known))
            }
        }
        return null
    }

    /**
     * The sign-in answer: the user pool's tokens, shaped as the pool issues them (JWTs, unsigned here,
     * valid for 30 days, so the user pool SDK uses them from its cache and calls no pool), and the
     * custom token the app signs in to Firebase auth with.
     */
    private fun session(user: JsonObject): JsonObject {
        val userId = user.get("userId")?.asString ?: ""
        return obj("userId" to userId, "idToken" to jwt(userId, "id"), "accessToken" to jwt(userId, "access"),
            "refreshToken" to "refresh-" + UUID.randomUUID(), "customToken" to "custom-" + UUID.randomUUID())
    }

    private fun jwt(userId: String, use: String): String {
        val now = System.currentTimeMillis() / 1000
        fun b64(o: JsonObject) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(o.toString().toByteArray())
        return b64(obj("alg" to "none", "typ" to "JWT")) + "." +
            b64(obj("sub" to userId, "username" to userId, "cognito:username" to userId, "token_use" to use,
                "iat" to now, "auth_time" to now, "exp" to now + 30L * 24 * 3600)) + ".unsigned"
    }

    // Status "1000" is the app's success code (chat.ErrorCallAdapterFactory lets only it through).
    private fun ok(payload: JsonElement) = 200 to obj("status" to obj("code" to "1000", "description" to "Success")).apply { add("data", payload) }

    private fun error(http: Int, code: String, message: String): Pair<Int, JsonElement> =
        http to obj("error" to obj("code" to code, "header" to "", "description" to message, "message" to message))

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun obj(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in pairs) add(k, if (v is JsonElement) v else gson.toJsonTree(v))
    }

    companion object {
        /** The system properties read where each base URL is set: backend.api, backend.call, backend.chat, backend.static, backend.calls (the calls SDK's service), backend.remoteConfig (Remote Config's). */
        val HOSTS = listOf("api", "call", "chat", "static", "calls", "storage", "remoteConfig")
        /** The marker of a guest's user id and token (RegistrationPresenter's GUEST_TOKEN_PREFIX, BaseActivity's GUEST_USER_ID_PREFIX). */
        private const val GUEST = "rbh-guest"
    }
}
