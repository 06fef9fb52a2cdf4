/*
 * Adapts BasketRepository's customer email OTP check to the SingleUseCase base: the constructor
 * hands over both scheduler holders and a lambda that reads HistoryExportRequest.request and
 * forwards it unchanged, adding no logic of its own.
 */
package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import app.consent.dto.CustomerOtpEmailValidationRequest
import customer.otp.CustomerOtpEmailValidation
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields CustomerOtpEmailValidation from repository.validateCustomerEmailOtp, which receives the wrapped request;
 * both scheduler holders are injected by name.
 */
class HistoryExportUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<CustomerOtpEmailValidation, HistoryExportUseCase.HistoryExportRequest>(
    subscriberOn, observerOn, { repository.validateCustomerEmailOtp(it.request) }
) {

    // Carries the email validation payload as the UseCase.Params type; it holds no defaults or
    // checks of its own.
    class HistoryExportRequest(val request: CustomerOtpEmailValidationRequest) : UseCase.Params
}
