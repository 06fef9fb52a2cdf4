package app.http

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Retrofit interface RequestGateway sends tracker webhook requests through (written from its caller). */
interface HttpService {
    @POST
    fun send(@Url url: String, @Body request: FirebaseTrackerWebhookRequest): Single<String>
}
