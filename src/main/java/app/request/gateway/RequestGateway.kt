package app.request.gateway

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import app.http.HttpService
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends a tracker webhook request to the given URL through HttpService and returns its
 * Single<String> unchanged.
 */
class RequestGateway @Inject constructor(private val service: HttpService) {

    fun execute(url: String, request: FirebaseTrackerWebhookRequest): Single<String> {
        return service.send(url, request)
    }

}
