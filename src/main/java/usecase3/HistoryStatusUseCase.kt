/*
 * Hands BasketRepository's customer email OTP request to SingleUseCase: the base gets both
 * scheduler holders and a lambda that unwraps HistoryStatusRequest and forwards its payload with
 * no change.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import app.consent.dto.CustomerOtpEmailRequest
import customer.otp.CustomerOtpEmail
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields CustomerOtpEmail from repository.requestCustomerEmailOtp, which receives the wrapped request; both
 * scheduler holders are injected by name.
 */
class HistoryStatusUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<CustomerOtpEmail, HistoryStatusUseCase.HistoryStatusRequest>(
    subscriberOn, observerOn, { repository.requestCustomerEmailOtp(it.request) }
) {

    // A Params wrapper holding the non-null CustomerOtpEmailRequest that the lambda passes on to
    // the repository.
    class HistoryStatusRequest(val request: CustomerOtpEmailRequest) : UseCase.Params
}
