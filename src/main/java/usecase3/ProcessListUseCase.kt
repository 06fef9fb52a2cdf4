/*
 * Hands BasketRepository's authentication email OTP request to SingleUseCase; both scheduler
 * holders and a forwarding lambda go to the base, and the lambda only unwraps ProcessListRequest.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.request.EmailAddressRequest
import customer.otp.AuthenticationOtpEmail
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields AuthenticationOtpEmail from repository.requestEmailOtp, which receives the wrapped request;
 * both scheduler holders are injected by name.
 */
class ProcessListUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<AuthenticationOtpEmail, ProcessListUseCase.ProcessListRequest>(
    subscriberOn, observerOn, { repository.requestEmailOtp(it.request) }
) {
    // A Params wrapper carrying the non-null EmailAddressRequest; it adds no checks or defaults.
    class ProcessListRequest(val request: EmailAddressRequest) : UseCase.Params
}
