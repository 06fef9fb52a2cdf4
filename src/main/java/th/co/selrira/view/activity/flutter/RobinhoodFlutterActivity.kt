/*
 * Hosts a Flutter screen for several services and answers the calls that the Flutter side makes
 * over a method channel. onCreate reuses the Flutter engine cached under a fixed id or creates
 * one. It then reads the intent extras into the channel id, method name and data, builds the
 * channel bridge that sends that first call, and starts a one-shot location fetch. The overridden
 * callbacks build BookingRequest or JSON replies from the stored tokens and preferences. They also
 * fetch Braze banner cards under a timeout, forward analytics events, start in-app calls and
 * redirect to login with resume flags. Two pieces of state are shared between callbacks: the
 * location callback writes latitude and longitude for getClientInfoJson, and fetchBannerCards
 * stores bannerCards for handleBannerAction.
 */
package th.co.selrira.view.activity.flutter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.braze.models.cards.BannerImageCard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.linecorp.lich.component.c_2
import com.sendbird.calls.SendBirdException
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContract
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import analytics.AppFlyerEvent
import app.braze.banner.BrazeBannerData
import app.call.start.CallStartPresenter
import app.call.view.CallStartView
import app.clientinfo.ClientInfo
import app.clientinfo.ClientInfoJsonSerializer
import app.chat4.ChatController
import app.components.EventLogger
import app.flutter.channel.FlutterChannelBridge
import app.flutter.channel2.FlutterChannelHandler
import app.environment.BookingRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import logging.Logger
import app.common.enums.ServiceKind as FlutterType
import app.common.enums.BannerType
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.common.enums.ServiceCategory as ServiceType
import app.common.enums.UserType
import navigation.IntentFactory
import data.model.Rider
import app.json.GsonSerializer
import th.co.selrira.service.RobinhoodCallService
import th.co.selrira.view.activity.calneria.InAppCallActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import fcm.token.FcmTokenData
import app.analytics.event.TrackEventMapper as EventMapper
import app.analytics.event.TrackEvent
import app.analytics.event.TrackedItem
import util.valueIf
import app.webhook.WebhookViewModel

/**
 * Acts as the host for the Flutter side: the bridge built in setupMethodChannel receives this
 * activity and routes the channel's requests to the overrides below.
 */
class RobinhoodFlutterActivity : FlutterBaseActivity(), ChatController, CallStartView {

    companion object {

        /**
         * Puts the four extras that readIntentExtras reads back by the same keys;
         * isLaunchByNotification defaults to false when omitted.
         */
        fun createIntent(
            context: Context,
            methodChannelId: String,
            methodName: String,
            flutterData: Parcelable,
            isLaunchByNotification: Boolean = false
        ): Intent {
            return Intent(context, RobinhoodFlutterActivity::class.java).apply {
                putExtra("METHOD_CHANNEL_ID_EXTRA", methodChannelId)
                putExtra("METHOD_NAME_EXTRA", methodName)
                putExtra("FLUTTER_DATA_EXTRA", flutterData)
                putExtra("FROM_NOTIFICATION_EXTRA", isLaunchByNotification)
            }
        }

        /**
         * Builds a request for an order with fixed values (build type "release", env "prod", user
         * type NORMAL) and takes the tokens and user id from encryptedPref and the language from
         * prefs; methodName becomes the action and may be null.
         */
        fun createOrderDataWithDefaults(
            methodName: String? = null,
            encryptedPref: SecureTokenStore,
            orderId: String,
            prefs: AppPreferences,
            bannerType: BannerType?
        ): BookingRequest {
            return BookingRequest.Builder()
                .setAccessToken(encryptedPref.accessToken)
                .setAction(methodName)
                .setBuildType("release")
                .setEnv("prod")
                .setIdToken(encryptedPref.idToken)
                .setLanguage(prefs.language)
                .setOrderId(orderId)
                .setWorkstreamCode(bannerType)
                .setUserId(encryptedPref.userId)
                .setUserType(UserType.NORMAL.name)
                .build()
        }
    }

    private var flutterEngine: FlutterEngine? = null
    /**
     * Holds the payload from the FLUTTER_DATA_EXTRA extra; it stays null when the extra is absent
     * and is passed unchanged to sendWhenReady.
     */
    private var flutterData: Parcelable? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    private val serviceRouter: IntentFactory by c_2.a(this, IntentFactory)

    private val crashlyticsProvider: EventLogger by c_2.a(this, EventLogger)

    /**
     * Keeps the cards from the latest successful fetchBannerCards so that handleBannerAction can
     * find a card again by its id; it stays empty until a fetch completes.
     */
    private var bannerCards: List<BannerImageCard> = emptyList()

    @Inject
    lateinit var webhookViewModel: WebhookViewModel

    @Inject
    lateinit var inAppCallBasePresenter: CallStartPresenter

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences

    private lateinit var methodChannelId: String
    private lateinit var methodName: String
    private lateinit var bridge: FlutterChannelBridge
    /**
     * Stays OTA unless readIntentExtras sees one of its known channel ids.
     */
    private var flutterType = FlutterType.OTA

    /**
     * "0.0" means no fix yet; hasLocation compares against this exact string, so the default must
     * match the check there.
     */
    private var latitude: String = "0.0"
    private var longitude: String = "0.0"

    /**
     * The order is needed: the engine and the extras are ready before setupMethodChannel uses
     * flutterEngine, methodChannelId, flutterType, methodName and flutterData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A cached engine is reused across activity instances; a new one is created and cached
        // only on the first launch or after resetFlutterEngine removed it.
        if (!FlutterEngineCache.getInstance().contains("ROBINHOOD_FLUTTER_ENGINE_ID")) {
            configureFlutterEngine()
        } else {
            flutterEngine = FlutterEngineCache.getInstance().get("ROBINHOOD_FLUTTER_ENGINE_ID")
        }

        readIntentExtras()

        super.onCreate(savedInstanceState)

        inAppCallBasePresenter.attachView(this)

        setupMethodChannel()
        startLocationUpdates()
    }

    /**
     * Only this activity's reference is dropped; the engine stays in FlutterEngineCache, so the
     * next onCreate picks it up again.
     */
    override fun onDestroy() {
        flutterEngine = null
        super.onDestroy()
    }

    /**
     * Launch contract for starting this screen for a result. Its output is the intent and code set
     * by setFlutterResult, returned raw in ResultValues.
     */
    class FlutterResultContract : ActivityResultContract<FlutterResultContract.InputValues, FlutterResultContract.ResultValues>() {
        /**
         * No channel id or notification flag is put here, so readIntentExtras gets an empty
         * methodChannelId, none of its branches match, and flutterType keeps its OTA default.
         */
        override fun createIntent(context: Context, inputValues: InputValues): Intent {
            return Intent(context, RobinhoodFlutterActivity::class.java).apply {
                putExtra("METHOD_NAME_EXTRA", inputValues.methodName)
                putExtra("FLUTTER_DATA_EXTRA", inputValues.flutterData)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ResultValues {
            return ResultValues(intent, resultCode)
        }

        class InputValues(val methodName: String, val flutterData: Parcelable)

        /**
         * intent is null when the activity finishes without setting result data, as
         * setFlutterResult does.
         */
        data class ResultValues(val intent: Intent?, val resultCode: Int)
    }

    override fun configureFlutterEngine(@NonNull flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
    }

    /**
     * Only reports the current grant state and never asks the user. For "getMicrophone" or
     * "getContact", hasAccess is true only if the permission is already granted.
     */
    override fun checkFlutterPermission(flutterData: BookingRequest): BookingRequest {
        return when (flutterData.action) {
            "getMicrophone" -> {
                val microphoneGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                BookingRequest.Builder()
                    .setUserId(encryptedSharedPreferenceHelper.userId)
                    .setAction(flutterData.action.orEmpty())
                    .setHasAccess(microphoneGranted)
                    .build()
            }
            "getContact" -> {
                val contact = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
                BookingRequest.Builder()
                    .setUserId(encryptedSharedPreferenceHelper.userId)
                    .setAction(flutterData.action.orEmpty())
                    .setHasAccess(contact)
                    .build()
            }
            else -> {
                // Any other action is echoed back with only its action set, with no user id or
                // access flag.
                BookingRequest.Builder().setAction(flutterData.action.orEmpty()).build()
            }
        }
    }

    /**
     * Logged-out users get no call at all. When logged in, the call starts only after the FCM
     * token arrives asynchronously, and that token goes to the presenter.
     */
    override fun startInAppCall(mapCallData: BookingRequest, onError: (SendBirdException) -> Unit) {
        if (preferencesHelper.isLoggedIn) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                inAppCallBasePresenter.startCall(it, mapCallData, onError)
            }
        } else {
            Logger.wtf(null, "token", "token is null")
        }
    }


    /**
     * Gives the Flutter side the current user id, id token and access token, which refreshSession
     * overwrites after a successful refresh, with env fixed to "prod".
     */
    override fun getAuthData(): BookingRequest {
        return BookingRequest.Builder()
            .setUserId(encryptedSharedPreferenceHelper.userId)
            .setEnv("prod")
            .setIdToken(encryptedSharedPreferenceHelper.idToken)
            .setAccessToken(encryptedSharedPreferenceHelper.accessToken)
            .build()
    }

    /**
     * Serializes an FcmTokenData to JSON that carries the action, refresh token, user id, language
     * and env "prod".
     */
    override fun getTokenData(action: String): String {
        val deviceTokenData = FcmTokenData()
        deviceTokenData.action = action
        deviceTokenData.refreshToken = encryptedSharedPreferenceHelper.refreshToken
        deviceTokenData.userId = encryptedSharedPreferenceHelper.userId
        deviceTokenData.language = preferencesHelper.language
        deviceTokenData.environment = "prod"
        return GsonSerializer.serialize(deviceTokenData)
    }

    override fun getClientInfoJson(): String {
        return ClientInfoJsonSerializer.serialize(ClientInfo().apply {
            userId = encryptedSharedPreferenceHelper.userId
            userType = UserType.NORMAL.name
            idToken = encryptedSharedPreferenceHelper.idToken
            accessToken = encryptedSharedPreferenceHelper.accessToken
            // The Elvis fallback sends an empty string whenever valueIf yields null instead of the
            // stored coordinate.
            latitude = valueIf(hasLocation()) { this@RobinhoodFlutterActivity.latitude } ?: ""
            longitude = valueIf(hasLocation()) { this@RobinhoodFlutterActivity.longitude } ?: ""
            language = preferencesHelper.language
            env = "prod"
        })
    }

    /**
     * Races the Braze fetch against a 6000 ms timer. Whichever finishes first sets the shared
     * countDownTimer to null, so only one of onSuccess or onError runs.
     */
    override fun fetchBannerCards(flutterData: BookingRequest, onSuccess: (BookingRequest) -> Unit, onError: () -> Unit) {
        var countDownTimer: CountDownTimer? = null
        // Gives up waiting for the banner cards after six seconds
        val timeoutTimer = object : CountDownTimer(6000L, 500L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // A null countDownTimer tells a later banner callback that the timeout already fired,
            // so it returns without calling onSuccess.
            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
                onError.invoke()
            }
        }
        countDownTimer = timeoutTimer
        timeoutTimer.start()

        // A result arriving after the timeout finds countDownTimer null and is dropped. Otherwise
        // the timer is cancelled so that onFinish cannot also report an error.
        brazeManager.fetchBannerCards { cards: List<BannerImageCard> ->
            if (countDownTimer == null) return@fetchBannerCards
            countDownTimer?.cancel()
            countDownTimer = null

            bannerCards = cards

            // Extras arrive as strings: a "sort_seq" of "3" becomes 3, while a missing or
            // non-numeric value becomes null; missing "section_name" and "function" become empty
            // strings.
            val bannerData = cards.map { card ->
                BrazeBannerData(
                    card.id,
                    card.imageUrl,
                    card.url.orEmpty(),
                    card.extras["sort_seq"]?.toIntOrNull(),
                    card.extras["section_name"].orEmpty(),
                    card.extras["function"].orEmpty(),
                    card.openUriInWebView,
                    card.created.toString()
                )
            }

            // The reply echoes the request's action and route and adds the user id, env "prod",
            // language and the mapped banners.
            onSuccess.invoke(
                BookingRequest.Builder()
                    .setAction(flutterData.action.orEmpty())
                    .setUserId(encryptedSharedPreferenceHelper.userId)
                    .setRoute(flutterData.route.orEmpty())
                    .setEnv("prod")
                    .setLanguage(commonPreferencesHelper.language)
                    .setBanners(bannerData)
                    .build()
            )
        }
    }

    /**
     * The event name and the parameters from buildAnalyticsParams are spread into one Firebase
     * event.
     */
    override fun trackFirebaseEvent(track: TrackEvent, rawData: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(track.eventName),
            *buildAnalyticsParams(track).toTypedArray()
        )
    }

    /**
     * AppsFlyer parameters come from EventMapper.buildParams, not from buildAnalyticsParams, so
     * the Firebase-only "item" and "value" conversions do not apply here.
     */
    override fun trackAppsFlyerEvent(track: TrackEvent) {
        val trackParams = EventMapper.buildParams(track).toTypedArray()
        sendAppsFlyerEventAndParam(AppFlyerEvent(track.eventName), *trackParams)
    }

    /**
     * Click and impression need a card from the last fetch; an unknown id gives null and nothing
     * is logged. "logCustomEvent" needs no card and logs an empty name if eventName is null. Any
     * other action is ignored.
     */
    override fun handleBannerAction(contentCardId: String, bannerAction: String, eventName: String?) {
        val card = bannerCards.find { it.id == contentCardId }
        when (bannerAction) {
            "logClick" -> card?.logClick()
            "logImpression" -> card?.logImpression()
            "logCustomEvent" -> brazeManager.logAnalyticsEvent(AnalyticsEvent(eventName.orEmpty()))
        }
    }

    /**
     * The order id goes along as call data under "order_id"; on success onMakeCallSuccess opens
     * the in-app call screen, and failures go to onError.
     */
    override fun callRider(
        riderId: String,
        riderName: String,
        orderId: String,
        riderImageUrl: String?,
        onError: (SendBirdException) -> Unit
    ) {
        robinhoodCall.callWithOrder(
                riderId,
                hashMapOf("order_id" to orderId),
                Rider(riderName, riderImageUrl),
                ::onMakeCallSuccess,
                { onError(it) }
        )
    }

    /**
     * The session token is first sent to the Flutter side on the "rideHailing" channel and method,
     * then stored, so that authenticate reads it back from preferences.
     */
    override fun startCall(sessionToken: BookingRequest, onError: (SendBirdException) -> Unit) {
        bridge.send("rideHailing", "rideHailing", sessionToken)
        commonPreferencesHelper.callSessionToken = sessionToken.sessionToken.orEmpty()
        // On success onAuthSuccess starts the call service and records that it is running; a
        // failure goes to onError.
        robinhoodCall.authenticate(
            encryptedSharedPreferenceHelper.userId,
            commonPreferencesHelper.callSessionToken,
            ::onAuthSuccess,
            { onError(it) }
        )
    }

    /**
     * The new engine is cached under the same id, so later onCreate calls reuse it;
     * this.flutterEngine is replaced, but an existing bridge keeps the handler it was built with.
     */
    override fun resetFlutterEngine() {
        // generate new Engine with Method Channel and clear old Engine from FlutterEngineCache
        flutterEngine = null
        FlutterEngineCache.getInstance().remove("ROBINHOOD_FLUTTER_ENGINE_ID")
        configureFlutterEngine()
    }

    /**
     * The callServiceStarted flag lets other code see that the service was started without
     * querying it.
     */
    private fun onAuthSuccess() {
        RobinhoodCallService.start(this)
        commonPreferencesHelper.callServiceStarted = true
    }

    private fun onMakeCallSuccess() {
        startActivity(InAppCallActivity.createIntent(this))
    }

    /**
     * Starts the default Dart entrypoint right away so the engine is already running when it is
     * put into the cache under the shared id.
     */
    private fun configureFlutterEngine() {
        flutterEngine = FlutterEngine(this)
        flutterEngine?.dartExecutor?.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        FlutterEngineCache.getInstance().put("ROBINHOOD_FLUTTER_ENGINE_ID", flutterEngine)
    }

    private fun getCrashReporter(): EventLogger = crashlyticsProvider

    /**
     * Fetches a single location fix. Without either location permission it only requests fine
     * location and returns, so no fix is taken during this onCreate.
     */
    private fun startLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        if ((ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // Request code 1 is used for this permission prompt; only fine location is asked for,
            // even though coarse alone would pass the check above.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 1
            )
            return
        }

        // The loop leaves the last location of the batch in latitude and longitude.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Response with latitude and longitude
                for (location in locationResult.locations) {
                    // Going through Float cuts each coordinate to about seven significant digits
                    // before it becomes a string.
                    latitude = location.latitude.toFloat().toString()
                    longitude = location.longitude.toFloat().toString()
                }

                // Updates are removed after the first result, so the fix is taken once and is not
                // refreshed while the screen stays open.
                stopLocationUpdates()
            }
        }

        // Create LocationRequest object
        locationRequest = LocationRequest().apply {
            // Updates are asked for every 10 s and at most every 5 s, at high accuracy; in
            // practice only the first result is kept, because the callback stops updates.
            setInterval(10000L)
            setFastestInterval(5000L)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

        locationSettingsRequest = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }.build()

        // Updates are requested only after the device settings are confirmed. If the settings need
        // a user resolution, a GPS popup is shown; other failures leave the coordinates at "0.0".
        settingsClient.checkLocationSettings(locationSettingsRequest).addOnSuccessListener(this) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }.addOnFailureListener(this) { exception ->
            if ((exception as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                showPopupForceAllowGps()
            }
        }
    }

    /**
     * With a null intent nothing is read, and the lateinit methodChannelId and methodName stay
     * unset.
     */
    private fun readIntentExtras() {
        intent?.let {
            methodChannelId = it.getStringExtra("METHOD_CHANNEL_ID_EXTRA").orEmpty()
            methodName = it.getStringExtra("METHOD_NAME_EXTRA").orEmpty()
            flutterData = it.getParcelableExtra("FLUTTER_DATA_EXTRA")

            // Maps the channel id to a service type; an unmatched id, including the empty one,
            // keeps the current flutterType.
            when (methodChannelId) {
                "robinhood.flutter.ota/methodChannelName" -> flutterType = FlutterType.OTA
                "express" -> flutterType = FlutterType.EXPRESS
                "rideHailing" -> flutterType = FlutterType.RIDEHAILING
            }
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
            .addOnCompleteListener(this) {
            }
    }

    /**
     * Builds the Firebase parameter list. It always starts with env and language, then adds each
     * entry of trackEvent.parameters in order, with special handling for "item" and "value".
     */
    private fun buildAnalyticsParams(trackEvent: TrackEvent): ArrayList<AnalyticsKeyValueParam> {
        val params = ArrayList<AnalyticsKeyValueParam>()
        params.add(AnalyticsKeyValueParam("env", trackEvent.env))
        params.add(AnalyticsKeyValueParam("language", trackEvent.language))

        trackEvent.parameters?.forEach {
            when (it.key) {
                "item" -> {
                    try {
                        // A JSON "item" becomes a Bundle under the key "items" with id, name and
                        // price; if the JSON does not parse, the pair is added as a raw string
                        // under "item".
                        val trackedItem = Gson().fromJson(it.value, TrackedItem::class.java)
                        val bundle =
                            Bundle().apply {
                                putString("item_id", trackedItem.itemId)
                                putString("item_name", trackedItem.itemName)
                                putDouble("price", trackedItem.price)
                            }
                        // The key changes from "item" to "items" here, so a successful parse and a
                        // fallback produce different parameter names.
                        params.add(AnalyticsKeyValueParam("items", bundle))
                    } catch (e: Exception) {
                        params.add(AnalyticsKeyValueParam(it.key, it.value))
                    }
                }
                "value" -> {
                    try {
                        // A missing or non-numeric value falls back to the raw string
                        params.add(AnalyticsKeyValueParam(it.key, it.value!!.toDouble()))
                    } catch (e: Exception) {
                        params.add(AnalyticsKeyValueParam(it.key, it.value))
                    }
                }
                else -> params.add(AnalyticsKeyValueParam(it.key, it.value))
            }
        }
        return params
    }

    /**
     * True only when both coordinates differ from the "0.0" default, so a fix with a coordinate
     * printed as exactly "0.0" counts as no location.
     */
    private fun hasLocation(): Boolean = latitude != "0.0" && longitude != "0.0"

    /**
     * When the engine is present, the bridge gets a handler built from this activity, flutterType
     * and the engine, and then sends the launch call.
     */
    private fun setupMethodChannel() {
        if (flutterEngine != null) {
            bridge =
                FlutterChannelBridge(
                    FlutterChannelHandler(
                        this,
                        flutterType,
                        flutterEngine!!,
                        this,
                    )
                ).apply {
                    // The channel name is the methodChannelId from the intent, so the Dart side
                    // must listen on the same name.
                    attachMethodChannel(MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, methodChannelId))
                    sendWhenReady(methodChannelId, methodName, flutterData)
                }
        }
        finish()
    }

    /**
     * Puts the data under the same FLUTTER_DATA_EXTRA key and sets RESULT_OK;
     * FlutterResultContract.parseResult hands this intent back to the caller unchanged.
     */
    override fun setFlutterResult(flutterData: BookingRequest) {
        val intent = Intent().apply {
            putExtra("FLUTTER_DATA_EXTRA", flutterData)
        }
        setResult(RESULT_OK, intent)
    }

    /**
     * Marks the flow as coming from OTA and stores otaData, empty when null, as the service type
     * before routing to the OTA service screen.
     */
    override fun openOtaService(otaData: String?) {
        preferencesHelper.setFromOta(true)
        preferencesHelper.serviceType = otaData.orEmpty()
        startActivity(serviceRouter.createIntent(ServiceType.OTA.name))
    }

    /**
     * Sets from-OTA and clears the Express and ride-hailing flags, then stores the method to
     * resume after login.
     */
    override fun loginAndResumeMethod(methodName: String) {
        preferencesHelper.setFromOta(true)
        preferencesHelper.setFromExpress(false)
        preferencesHelper.setFromRideHailing(false)
        preferencesHelper.methodFromOta = methodName
        startActivity(OnboardingLoginActivity.createIntent(this))
    }

    /**
     * The ride-hailing variant: only the ride-hailing flag is set, and the action is stored for
     * the login flow to resume.
     */
    override fun loginAndResumeAction(action: String) {
        preferencesHelper.setFromOta(false)
        preferencesHelper.setFromExpress(false)
        preferencesHelper.setFromRideHailing(true)
        preferencesHelper.actionFromRideHailing = action
        startActivity(OnboardingLoginActivity.createIntent(this))
    }

    /**
     * Reports a Flutter-side error through the crash logger, tagged with the user id and the given
     * message and class name.
     */
    override fun logFlutterError(message: String, className: String) {
        getCrashReporter().logEvent(
            encryptedSharedPreferenceHelper.userId,
            "message" to message,
            "className" to className
        )
    }

    /**
     * On success the new tokens are stored before onSuccess runs; any failure reported by
     * onFailure, as well as the credential prompt, ends in onError.
     */
    override fun refreshSession(onSuccess: () -> Unit, onError: () -> Unit) {
        // This handler provides no credentials in getAuthenticationDetails: a session the stored
        // tokens can't refresh asks for them there, and the caller hears it as an error.
        val userPool = cognitoUserPool.currentUser

        userPool.getSessionInBackground(object : AuthenticationHandler {
            override fun getAuthenticationDetails(
                authenticationContinuation: AuthenticationContinuation?,
                userId: String?
            ) {
                Logger.debug("LOG OUT", "authentication logout is executing")
                onError.invoke()
            }

            override fun onSuccess(
                userSession: CognitoUserSession,
                nextDevice: CognitoDevice?
            ) {
                // Overwrites all three stored tokens, so getAuthData and getTokenData read the
                // refreshed values on their next call.
                encryptedSharedPreferenceHelper.apply {
                    accessToken = userSession.accessToken.jwtToken
                    idToken = userSession.idToken.jwtToken
                    refreshToken = userSession.refreshToken.token
                }
                onSuccess.invoke()
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) = Unit

            override fun authenticationChallenge(continuation: ChallengeContinuation?) = Unit

            override fun onFailure(exception: Exception) {
                Logger.debug(exception.message)
                onError.invoke()
            }
        })
    }

    /**
     * The Express variant: only the from-Express flag is set, and the action is stored for the
     * login flow to resume.
     */
    override fun loginAndResumeRedirect(action: String) {
        preferencesHelper.setFromOta(false)
        preferencesHelper.setFromExpress(true)
        preferencesHelper.setFromRideHailing(false)
        preferencesHelper.actionFromExpress = action
        startActivity(OnboardingLoginActivity.createIntent(this))
    }

    /**
     * Passes the service type string straight to the router; unlike openOtaService, no preference
     * flags are changed.
     */
    override fun openService(serviceType: String) {
        startActivity(serviceRouter.createIntent(serviceType))
    }
}
