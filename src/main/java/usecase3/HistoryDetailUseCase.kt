/*
 * Adapts BasketRepository's consent OTP check to the SingleUseCase base: the constructor passes
 * both scheduler holders plus a lambda that unwraps HistoryDetailRequest and forwards its request
 * unchanged.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import customer.otp.CustomerConsentOtpSmsValidation
import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields CustomerConsentOtpSmsValidation from repository.validatePdpaOtp, which receives the wrapped
 * request; both scheduler holders are injected by name.
 */
class HistoryDetailUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<CustomerConsentOtpSmsValidation, HistoryDetailUseCase.HistoryDetailRequest>(
    subscriberOn, observerOn, { repository.validatePdpaOtp(it.request) }
) {

    // A single-field wrapper lets the payload satisfy the UseCase.Params bound; as a plain class,
    // two wrappers compare by identity.
    class HistoryDetailRequest(val request: CustomerConsentOtpSmsValidationRequest) : UseCase.Params
}
