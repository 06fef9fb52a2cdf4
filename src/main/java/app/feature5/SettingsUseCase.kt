/*
 * Turns one repository call into a single-result use case: the lambda passed to
 * SingleResultUseCase calls getAuthorization with the label of SettingsParams, producing a
 * PaymentMethodList.
 */
package app.feature5

import app.basket.response.PaymentMethodList
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.payment6.PaymentRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class SettingsUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PaymentRepository
) : SingleResultUseCase<PaymentMethodList, SettingsUseCase.SettingsParams>(subscriberOn, observerOn, {
    repository.getAuthorization(it.label)
    }
) {

    // label is set through the constructor (null by default) and goes straight to
    // getAuthorization, null included.
    class SettingsParams(label: String? = null) : UseCase.Params {
        /**
         * Outside code can read label, but only SettingsParams can set it, and nothing there
         * reassigns it, so it keeps the constructor value.
         */
        var label: String? = label
            private set
        
    }

}
