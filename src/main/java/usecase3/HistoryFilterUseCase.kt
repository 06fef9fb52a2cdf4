/*
 * Adapts BasketRepository's customer mobile OTP check to SingleUseCase: both scheduler holders and
 * a forwarding lambda go to the base constructor, and the lambda only unwraps HistoryFilterRequest
 * before the repository call.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import app.consent.dto.OtpVerificationRequest
import customer.otp.CustomerOtpMobileValidation
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields CustomerOtpMobileValidation from repository.validateCustomerMobileOtp, which receives the wrapped
 * request; both scheduler holders are injected by name.
 */
class HistoryFilterUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<CustomerOtpMobileValidation, HistoryFilterUseCase.HistoryFilterRequest>(
    subscriberOn, observerOn, { repository.validateCustomerMobileOtp(it.request) }
) {

    // Wraps the OtpVerificationRequest so it fits the base class's Params type parameter; no
    // validation happens here.
    class HistoryFilterRequest(val request: OtpVerificationRequest) : UseCase.Params
}
