package app.tracking

import javax.inject.Inject

/** The webhook view model's controller (app.webhook.WebhookViewModel); nothing calls a member of it yet. */
class FirebaseTrackerViewModel @Inject constructor()
