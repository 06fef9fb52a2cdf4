/*
 * Connects a Flutter engine to native code. The start method launches the Flutter screen,
 * registerMethodHandler points a MethodChannel at onMethodCall, and dispatchEvent pushes native
 * data out to Flutter. Incoming calls are routed by method name. The rideHailing, express and ota
 * methods decode their string argument into a BookingRequest and route again on its action field.
 * Most branches forward to the nullable delegate and do nothing without it. Several never reply to
 * the result, while a few reply with null when there is no delegate.
 */
package app.flutter.channel2

import android.content.Context
import android.os.Parcelable
import app.analytics.event.TrackEventMapper
import app.chat4.ChatController
import app.common.enums.ServiceCategory
import app.common.enums.ServiceKind
import app.environment.BookingRequest
import app.environment.ConfigJsonMapper
import app.ota.OtaPropertyData
import app.ota.OtaPropertyJsonConverter
import flutter.bridge.FlutterBridge
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterChannelHandler(
    private val context: Context,
    private val flutterServiceType: ServiceKind,
    private val flutterEngine: FlutterEngine,
    private val delegate: ChatController?
) : FlutterBridge(), FlutterChannelContract {

    companion object {
        /**
         * This error code is used both when a token fetch fails or has no delegate, and when a
         * banner fetch fails.
         */
        private const val TIMEOUT_EVENT_NAME = "401"
        /**
         * Sent only as the error details of a failed banner fetch.
         */
        private const val DESCRIPTION = "getBannerFromBraze TimeOut"
    }

    /**
     * Built once, so every channel passed to registerMethodHandler shares this handler, which
     * forwards to onMethodCall.
     */
    private val methodCallHandler = MethodChannel.MethodCallHandler { call, result -> this.onMethodCall(call, result) }

    override fun start() {
        // ServiceKind.RIDEHAILING opens the fragment-based Flutter activity. Every other kind uses
        // the plain activity.
        when (flutterServiceType) {
            ServiceKind.RIDEHAILING -> startFlutterFragmentActivity(context)
            else -> startFlutterActivity(context)
        }
    }

    override fun registerMethodHandler(methodChannel: MethodChannel) {
        methodChannel.setMethodCallHandler(methodCallHandler)
    }

    /**
     * Picks the sending path by runtime type. OtaPropertyData is sent as a JSON value through
     * sendEvent, and BookingRequest goes through sendMethodCall. Anything else, including null, is
     * dropped without error.
     */
    override fun dispatchEvent(methodChannelId: String, methodName: String, parcelable: Parcelable?) {
        when (parcelable) {
            is OtaPropertyData -> sendEvent(methodChannelId, methodName, parcelable)
            is BookingRequest -> sendMethodCall(flutterEngine, methodChannelId, methodName, parcelable)
            else -> {
                // nothing to do
            }
        }
    }

    private fun fetchCognitoToken(result: MethodChannel.Result) {
        // With no delegate this replies at once with TIMEOUT_EVENT_NAME, as the failure callback does.
        val currentDelegate = delegate ?: return result.error(TIMEOUT_EVENT_NAME, null, null)
        // The auth data is read inside the success callback, after the refresh has finished. A
        // failure replies with TIMEOUT_EVENT_NAME and no message or details.
        currentDelegate.refreshSession(
            {
                result.success(ConfigJsonMapper.toJson(currentDelegate.getAuthData()))

            }, {
                result.error(TIMEOUT_EVENT_NAME, null, null)
            }
        )
    }

    private fun handleAccessPermission(requestObj: BookingRequest, call: MethodCall, result: MethodChannel.Result) {
        // Always replies. With no delegate, the value passed to ConfigJsonMapper.toJson is null.
        result.success(ConfigJsonMapper.toJson(delegate?.checkFlutterPermission(requestObj)))
    }

    /**
     * Routes on the action decoded from the rideHailing argument. getPushToken and getCognitoToken
     * reply, and the two call actions reply only on failure. The logging, tracking and navigation
     * actions leave the result unanswered.
     */
    private fun handleRideHailingMethod(requestObj: BookingRequest, call: MethodCall, result: MethodChannel.Result) {
        val bookingRequest = requestObj
        when (bookingRequest.action) {
            "logCrashlytics" -> {
                delegate?.logFlutterError(bookingRequest.message.orEmpty(), bookingRequest.className.orEmpty())
            }

            "getPushToken" -> {
                // Replies even without a delegate, with null in that case.
                result.success(delegate?.getTokenData("getPushToken"))
            }

            "registerRequest" -> {
                val action = bookingRequest.action ?: return
                // Passes the action string itself, which in this branch is always registerRequest.
                delegate?.loginAndResumeAction(action)
            }

            "displayPaymentMethod" -> {
                delegate?.openService(ServiceCategory.RIDEHAILING.name)
            }

            "eventFirebase" -> {
                // call.arguments is the same JSON string that was decoded into requestObj. It is
                // parsed again as a tracking event, and the raw string is passed along as well.
                val fbJson = call.arguments as String
                delegate?.trackFirebaseEvent(TrackEventMapper.parse(fbJson), fbJson)
            }

            "eventAppFlyer" -> {
                val afJson = call.arguments as String
                delegate?.trackAppsFlyerEvent(TrackEventMapper.parse(afJson))
            }

            "getCognitoToken" -> {
                fetchCognitoToken(result)
            }

            "startCall" -> {
                val chBookingJson = call.arguments as String
                // Decodes the same argument string again into a new BookingRequest that shadows
                // the outer one. The rider fields are then read from it.
                val bookingRequest = ConfigJsonMapper.fromJson(chBookingJson)
                delegate?.callRider(
                    bookingRequest.riderId.orEmpty(),
                    bookingRequest.riderName.orEmpty(),
                    bookingRequest.orderId.orEmpty(),
                    bookingRequest.riderProfileUrl.orEmpty(), {
                        // Only failures reply. The code is the error code as a string, and the message
                        // comes from the exception.
                        result.error(it.errorCode.toString(), it.message, null)
                    },
                )
            }


            "getCallAuthToken" -> {
                val chJson = call.arguments as String
                val requestObj = ConfigJsonMapper.fromJson(chJson)
                // Success gets no reply here. Only a failure replies, with the error code as a
                // string and the exception message.
                delegate?.startInAppCall(requestObj) {
                    result.error(it.errorCode.toString(), it.message, null)
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun handleExpressMethod(requestObj: BookingRequest, call: MethodCall, result: MethodChannel.Result) {
        val bookingRequest = requestObj
        // Handles a subset of the ride-hailing actions. Here registerRequest calls loginAndResumeRedirect
        // instead of loginAndResumeAction.
        when (bookingRequest.action) {
            "logCrashlytics" -> {
                delegate?.logFlutterError(bookingRequest.message.orEmpty(), bookingRequest.className.orEmpty())
            }

            "registerRequest" -> {
                val action = bookingRequest.action ?: return
                delegate?.loginAndResumeRedirect(action)
            }

            "displayPaymentMethod" -> {
                // Same payment action as in ride-hailing, but it opens the EXPRESS service
                // category.
                delegate?.openService(ServiceCategory.EXPRESS.name)
            }

            "eventFirebase" -> {
                val fbJson = call.arguments as String
                delegate?.trackFirebaseEvent(TrackEventMapper.parse(fbJson), fbJson)
            }

            "eventAppFlyer" -> {
                val afJson = call.arguments as String
                delegate?.trackAppsFlyerEvent(TrackEventMapper.parse(afJson))
            }

            "getCognitoToken" -> {
                fetchCognitoToken(result)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Routes OTA actions. getBannerFromBraze replies only through the delegate's callbacks, and
     * logBrazeBanner never replies.
     */
    private fun handleOtaMethod(requestObj: BookingRequest, call: MethodCall, result: MethodChannel.Result) {
        val bookingRequest = requestObj
        when (bookingRequest.action) {
            "getBannerFromBraze" -> {
                // On success the cards are returned as JSON. On failure the reply carries
                // TIMEOUT_EVENT_NAME, the action as the message and DESCRIPTION as the details.
                // With no delegate neither callback runs and the result gets no reply.
                delegate?.fetchBannerCards(bookingRequest, {
                    result.success(ConfigJsonMapper.toJson(it))
                }) {
                    result.error(TIMEOUT_EVENT_NAME, bookingRequest.action, DESCRIPTION)
                }
            }

            "logBrazeBanner" -> {
                // A missing card id, banner action or URL is passed as an empty string.
                delegate?.handleBannerAction(
                    bookingRequest.contentCardId.orEmpty(),
                    bookingRequest.bannerAction.orEmpty(),
                    bookingRequest.url.orEmpty()
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Top-level router for every method on the registered channel. Each branch that reads
     * call.arguments casts it to String, so a missing or non-string argument throws here. Method
     * names not listed match no branch and get no reply.
     */
    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "otaFirebase" -> {
                val fbObj = call.arguments as String
                // Passes both the parsed event and the raw JSON. The AppsFlyer branch below passes
                // only the parsed event.
                delegate?.trackFirebaseEvent(TrackEventMapper.parse(fbObj), call.arguments as String)
            }

            "otaAppsFlyer" -> {
                val afObj = call.arguments as String
                delegate?.trackAppsFlyerEvent(TrackEventMapper.parse(afObj))
            }

            "rideHailing" -> {
                val json = call.arguments as String
                handleRideHailingMethod(ConfigJsonMapper.fromJson(json), call, result)
            }

            "express" -> {
                val json = call.arguments as String
                handleExpressMethod(ConfigJsonMapper.fromJson(json), call, result)
            }

            "ota" -> {
                val json = call.arguments as String
                handleOtaMethod(ConfigJsonMapper.fromJson(json), call, result)
            }

            "otaFavoriteUpdate" -> {
                val json = call.arguments as String
                // Hands the decoded request to the delegate without replying.
                delegate?.setFlutterResult(ConfigJsonMapper.fromJson(json))
            }

            "getCognitoToken" -> {
                fetchCognitoToken(result)
            }

            "paymentManagement" -> {
                // Only serviceType is used from the decoded request.
                delegate?.openOtaService(ConfigJsonMapper.fromJson(call.arguments as String).serviceType)
            }

            "chat" -> {
                // Ignores the arguments and does not reply.
                delegate?.resetFlutterEngine()
            }

            "otaUserLocation" -> {
                result.success(delegate?.getClientInfoJson())
            }

            "accessPermission" -> {
                val json = call.arguments as String
                val requestObj = ConfigJsonMapper.fromJson(json)
                handleAccessPermission(requestObj, call, result)
            }

            "logCrashlytics" -> {
                val json = call.arguments as String
                val requestObj = ConfigJsonMapper.fromJson(json)

                delegate?.logFlutterError(requestObj.message.orEmpty(), requestObj.className.orEmpty())
            }

            "landingCustomerRegister", "bookingCustomerRegister" -> {
                // Passes the matched method name, one of the two listed, to the delegate.
                delegate?.loginAndResumeMethod(call.method)
            }
        }
    }

    private fun sendEvent(methodChannelId: String, methodName: String, data: OtaPropertyData) {
        // The data is turned into JSON text by OtaPropertyJsonConverter and sent as a plain value.
        // dispatchEvent sends a BookingRequest through sendMethodCall instead.
        sendMethodCallWithValue(
            flutterEngine,
            methodChannelId,
            methodName,
            OtaPropertyJsonConverter.toJson(data)
        )
    }

}
