/*
 * Declares an injectable presenter that holds a Firebase tracking controller, passes the error
 * mapper to BasePresenter, and adds no methods.
 */
package app.webhook

import app.mvp.BasePresenter
import app.tracking.FirebaseTrackerViewModel
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class WebhookViewModel @Inject constructor(
    private val webhookController: FirebaseTrackerViewModel,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<Any>(errorDisplayMapper) {

}
