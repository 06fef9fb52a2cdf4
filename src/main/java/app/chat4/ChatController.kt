/*
 * Declares a wide contract covering calls, login-and-resume flows, analytics tracking, Flutter
 * hooks and banner handling. Only the signatures are fixed, so every behaviour comes from the
 * implementing class.
 */
package app.chat4

import app.analytics.event.TrackEvent
import app.environment.BookingRequest
import com.sendbird.calls.SendBirdException

/**
 * Errors reach callers through callbacks, never as thrown results.
 */
interface ChatController {
    fun startInAppCall(bookingRequest: BookingRequest, onError: (SendBirdException) -> Unit)
    fun openOtaService(userId: String?)
    fun logFlutterError(currentUserId: String, text: String)
    fun handleBannerAction(currentUserId: String, currentUserAvatar: String, filePath: String?)
    fun trackFirebaseEvent(baseMessage: TrackEvent, newText: String)
    fun setFlutterResult(userMessage: BookingRequest)
    fun trackAppsFlyerEvent(baseMessage: TrackEvent)
    /**
     * The outcome arrives only through callbacks: onSuccess receives a BookingRequest, while
     * onFailure takes no argument, so callers learn nothing about the cause.
     */
    fun fetchBannerCards(failedMessage: BookingRequest, onSuccess: (BookingRequest) -> Unit, onFailure: () -> Unit)
    fun resetFlutterEngine()
    fun loginAndResumeRedirect(id: String)
    fun loginAndResumeMethod(userId: String)
    fun loginAndResumeAction(userId: String)
    /**
     * Only from is nullable among the four strings. SendBird Calls failures arrive through
     * onError.
     */
    fun callRider(duration: String, city: String, carType: String, from: String?, onError: (SendBirdException) -> Unit)
    fun refreshSession(onConfirm: () -> Unit, onCancel: () -> Unit)
    fun getClientInfoJson(): String
    fun openService(clicks: String)
    fun getAuthData(): BookingRequest
    fun getTokenData(htmlText: String): String
    /**
     * This returns its result directly, unlike the callback-based methods above.
     */
    fun checkFlutterPermission(asUserMessage: BookingRequest): BookingRequest
}
