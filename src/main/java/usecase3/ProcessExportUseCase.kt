package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import app.consent.dto.VerifyTokenRequest
import customer.otp.OtpToken
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Yields OtpToken from repository.requestCustomerMobileOtp, which receives the wrapped request; both scheduler
 * holders are injected by name.
 */
class ProcessExportUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<OtpToken, ProcessExportUseCase.ProcessExportRequest>(
    subscriberOn, observerOn, { repository.requestCustomerMobileOtp(it.request) }
) {

    // Wraps one VerifyTokenRequest so it can be passed as UseCase.Params.
    class ProcessExportRequest(val request: VerifyTokenRequest) : UseCase.Params
}
