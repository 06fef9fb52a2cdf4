package app.chat4

import app.analytics.event.TrackEvent
import app.environment.BookingRequest
import com.sendbird.calls.SendBirdException

/**
 * Internal, so only this module can implement it. Errors reach callers through callbacks, never as
 * thrown results.
 */
internal interface ChatController {
    /**
     * onError receives the Sendbird Calls exception type unchanged, so callers depend on that
     * library's error class.
     */
    fun loadMessages(bookingRequest: BookingRequest, onError: (SendBirdException) -> Unit)
    fun setTitle(userId: String?)
    fun sendTextMessage(currentUserId: String, text: String)
    fun sendFileMessage(currentUserId: String, currentUserAvatar: String, filePath: String?)
    fun updateMessage(baseMessage: TrackEvent, newText: String)
    fun markAsRead(userMessage: BookingRequest)
    fun deleteMessage(baseMessage: TrackEvent)
    /**
     * onFailure takes no argument, so callers cannot tell why a resend failed. Only onSuccess gets
     * the message.
     */
    fun resendMessage(failedMessage: BookingRequest, onSuccess: (BookingRequest) -> Unit, onFailure: () -> Unit)
    fun retryConnection()
    fun openChannel(id: String)
    fun joinChannel(userId: String)
    fun leaveChannel(userId: String)
    fun createChannel(duration: String, city: String, carType: String, from: String?, onError: (SendBirdException) -> Unit)
    fun confirmAction(onConfirm: () -> Unit, onCancel: () -> Unit)
    fun getCurrentUserId(): String
    fun hideChannel(clicks: String)
    fun getChannel(): BookingRequest
    fun formatTime(htmlText: String): String
    fun copyMessage(asUserMessage: BookingRequest): BookingRequest
}
