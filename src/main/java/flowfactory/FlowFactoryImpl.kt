package flowfactory

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import app.factory.FlowFactory
import app.request.gateway.RequestGateway
import pg.b_2

/** Posts the tracker webhook request to the given url; only completion or the error reaches the caller. */
class FlowFactoryImpl(
    private val api: RequestGateway
) : FlowFactory {

    override fun createFlow(jid: String, request: FirebaseTrackerWebhookRequest): b_2 =
        api.execute(jid, request).ignoreElement()
}
