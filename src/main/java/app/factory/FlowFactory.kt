package app.factory

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import io.reactivex.Completable

interface FlowFactory {
    /**
     * Builds a Completable from jid and the webhook request; neither may be null.
     */
    fun createFlow(jid: String, request: FirebaseTrackerWebhookRequest): Completable
}
