package app.messaging

import app.notification.UnsubscribeRequest
import app.unsubscribe.Unsubscribe
import feature.request3.StatementRequestUseCase
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The push-token controller (absent from the tree; written from the delete-account view model's call):
 * unsubscribes the device's push token through the notification service's use case.
 */
class MessageController @Inject constructor(private val unsubscribeUseCase: StatementRequestUseCase) {
    private val disposables = CompositeDisposable()

    fun unsubscribe(unsubscribeRequest: UnsubscribeRequest, onSuccess: (Unsubscribe) -> Unit, onError: (Throwable) -> Unit) =
        unsubscribeUseCase.execute(onSuccess, onError, StatementRequestUseCase.StatementRequestParams(unsubscribeRequest), disposables)
}
