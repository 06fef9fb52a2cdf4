package usecase3

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import customer.otp.CustomerOtpSms
import javax.inject.Inject
import javax.inject.Named
import repository2.BasketRepository

/**
 * Takes UseCase.NoParams, so repository.getSmsOtp runs with no input and yields CustomerOtpSms.
 */
class HistoryClearUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: BasketRepository
) : SingleUseCase<CustomerOtpSms, UseCase.NoParams>(subscriberOn, observerOn, { repository.getSmsOtp() })
