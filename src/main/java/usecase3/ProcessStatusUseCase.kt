/*
 * Hands BasketRepository's authentication mobile OTP request to SingleUseCase; the base receives
 * both scheduler holders and a lambda that unwraps ProcessStatusRequest and forwards its payload.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.request.MobileNoRequest
import customer.otp.AuthenticationOtpMobile
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields AuthenticationOtpMobile from repository.requestMobileOtp, which receives the wrapped request;
 * both scheduler holders are injected by name.
 */
class ProcessStatusUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<AuthenticationOtpMobile, ProcessStatusUseCase.ProcessStatusRequest>(
    subscriberOn, observerOn, { repository.requestMobileOtp(it.request) }
) {
    // A Params wrapper carrying the non-null MobileNoRequest that the lambda passes to the
    // repository.
    class ProcessStatusRequest(val request: MobileNoRequest) : UseCase.Params
}
