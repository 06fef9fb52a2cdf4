package flowfactory

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import app.factory.FlowFactory
import app.request.gateway.RequestGateway
import io.reactivex.Completable

/** Posts the tracker webhook request to the given url; only completion or the error reaches the caller. */
class FlowFactoryImpl(
    private val api: RequestGateway
) : FlowFactory {

    override fun createFlow(jid: String, request: FirebaseTrackerWebhookRequest): Completable =
        api.execute(jid, request).ignoreElement()
}
