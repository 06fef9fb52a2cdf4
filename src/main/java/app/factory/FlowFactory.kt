package app.factory

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import pg.b_2

interface FlowFactory {
    /**
     * Builds a b_2 from jid and the webhook request; neither may be null.
     */
    fun createFlow(jid: String, request: FirebaseTrackerWebhookRequest): b_2
}
