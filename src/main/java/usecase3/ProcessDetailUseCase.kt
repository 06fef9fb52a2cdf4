/*
 * Hands BasketRepository's authentication email OTP check to SingleUseCase; the constructor passes
 * both scheduler holders and a lambda that unwraps ProcessDetailRequest and returns whatever the
 * repository produces.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import customer.otp.AuthenticationOtpEmailValidation
import auth.request.OtpEmailRequest
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields AuthenticationOtpEmailValidation from repository.validateEmailOtp, which receives the wrapped
 * request; both scheduler holders are injected by name.
 */
class ProcessDetailUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<AuthenticationOtpEmailValidation, ProcessDetailUseCase.ProcessDetailRequest>(
    subscriberOn, observerOn, { repository.validateEmailOtp(it.request) }
) {

    // Wraps OtpEmailRequest to meet the UseCase.Params bound; as a plain class, its equality is by
    // identity.
    class ProcessDetailRequest(val request: OtpEmailRequest) : UseCase.Params
}
