/*
 * Adapts BasketRepository's authentication mobile OTP check to SingleUseCase; the constructor
 * supplies both scheduler holders and a lambda that takes HistoryListRequest, reads its request
 * and returns the repository's result as is.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.request.OtpMobileRequest
import customer.otp.AuthenticationOtpMobileValidation
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields AuthenticationOtpMobileValidation from repository.validateMobileOtp, which receives the
 * wrapped request; both scheduler holders are injected by name.
 */
class HistoryListUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<AuthenticationOtpMobileValidation, HistoryListUseCase.HistoryListRequest>(
    subscriberOn, observerOn, { repository.validateMobileOtp(it.request) }
) {

    // A Params wrapper around OtpMobileRequest; the property has a non-null type, so the lambda
    // reads it without checks.
    class HistoryListRequest(val request: OtpMobileRequest) : UseCase.Params
}
