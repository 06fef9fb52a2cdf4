/*
 * Sends a batch of push delivery events to push/delivery_events under the given URL base.
 * buildRequestBody stamps the request's user ID on each event, adds it to the body when present,
 * then adds the events array. The base retry and persistence paths are turned off; instead, a
 * server error or timeout makes onFailure take the next delay from its own backoff policy and
 * publish a RetryScheduledEvent internally.
 */
package bo.app

import com.braze.support.BrazeLogger.Priority
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PushDeliverySendRequest(
    urlBase: String,
    userId: String?,
    val pushDeliveryEvents: List<PushDeliveryEvent>
) : BaseRequest(
    ApiEndpoint(urlBase + "push/delivery_events"),
    userId
) {

    /**
     * Built from 10 minutes and 1 minute, that is 600000 and 60000 ms; each failure that schedules
     * a retry asks it for the next delay.
     */
    override val retryPolicy: RetryPolicy = BackoffRetryPolicy(
        TimeUnit.MINUTES.toMillis(10).toInt(),
        TimeUnit.MINUTES.toMillis(1).toInt()
    )

    override fun getIsRetryable() = false

    override fun getIsPersistent() = false

    override fun onSuccess(
        internalPublisher: EventPublisher,
        externalPublisher: EventPublisher,
        requestContext: RequestContext?
    ) {
        brazelog { "PushDeliverySendRequest executed successfully." }
    }

    override fun onFailure(
        internalPublisher: EventPublisher,
        externalPublisher: EventPublisher,
        responseError: ResponseError
    ) {
        super.onFailure(internalPublisher, externalPublisher, responseError)
        brazelog(
            Priority.W
        ) { "PushDeliverySendRequest failed." }
        // Any other error type ends here with no retry scheduled.
        if (responseError is ServerErrorResponse || responseError is TimeoutResponseError) {
            val nextTryDelay = retryPolicy.nextRetryDelay()
            brazelog(
                Priority.I
            ) { "Scheduling a retry of PushDeliverySendRequest after a delay of $nextTryDelay ms. $this" }
            internalPublisher.publish(
                RetryScheduledEvent(nextTryDelay),
                RetryScheduledEvent::class.java
            )
        }
    }

    override fun buildRequestBody(): JSONObject? {
        val requestBody = super.buildRequestBody() ?: return null
        try {
            val events = JSONArray()
            for (pushDeliveryEvent in pushDeliveryEvents) {
                // Each event is changed in place to carry this request's user ID, even when that
                // ID is null.
                pushDeliveryEvent.setUserId(userId)
                events.put(pushDeliveryEvent.forJsonPut())
            }
            // A null or blank user ID is left out of the body, though the events above were still
            // given it.
            if (!userId.isNullOrBlank()) {
                requestBody.put("user_id", userId)
            }
            requestBody.put("events", events)
            return requestBody
        } catch (e: JSONException) {
            brazelog(
                Priority.W, e
            ) { "Experienced JSONException while creating PushDeliverySendRequest. Returning null." }
            return null
        }
    }
}
