/*
 * Facade that gives rating and tipping screens callback-style access to six injected use cases:
 * rating config, rating confirmation, tip confirmation, a custom token, tip receipts and tip
 * cancellation. Four methods use executeWithTransform, passing a mapper lambda that turns the raw
 * result into a display model before onSuccess fires. The token and cancel calls use execute with
 * no mapping. Every call builds its own new CompositeDisposable instead of sharing one across
 * calls.
 */
package app.tipping

import app.core.usecase.UseCase
import app.rating.FirebaseCustomTokenAuthentication
import app.rating.RatingAndTippingConfigDisplay
import app.rating.RatingConfigMapper
import app.rating.RiderRatingConfirmDisplay
import app.rating.RiderRatingConfirmDisplayMapper
import app.rating.TipReceiptDisplay
import app.rating.TipReceiptMapper
import app.rating.TippingConfirmDisplay
import app.rating.TippingConfirmDisplayMapper
import app.service.CreateServiceRequestUseCase
import app.service.GetServiceDetailUseCase
import app.service.GetServiceListUseCase
import app.service.GetServiceStatusUseCase
import app.service.GetTipUseCase
import app.service.ProcessRequestUseCase
import app.tipping2.PostTippingConfirmRequest
import app.tipping2.TipPaymentCancelRequest
import app.tipping2.TippingFeedbackRequest
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class TippingUseCase @Inject constructor(
    private val ratingTippingConfigUseCase: GetServiceDetailUseCase,
    private val riderRatingConfirmUseCase: CreateServiceRequestUseCase,
    private val configMapper: RatingConfigMapper,
    private val riderRatingConfirmMapper: RiderRatingConfirmDisplayMapper,
    private val postTippingConfirmUserCase: GetServiceStatusUseCase,
    private val firebaseCustomTokenUseCase: GetServiceListUseCase,
    private val tippingConfirmMapper: TippingConfirmDisplayMapper,
    private val tipReceiptUseCase: GetTipUseCase,
    private val tipReceiptDisplayMapper: TipReceiptMapper,
    private val tipPaymentCancelUseCase: ProcessRequestUseCase,
) : DisposableHolder() {

    /**
     * onSuccess may receive null because its parameter type is nullable. The service type is
     * wrapped in GetServiceDetailUseCase.Params.
     */
    fun loadRatingRecords(
        serviceType: String,
        onSuccess: (RatingAndTippingConfigDisplay?) ->
        Unit, onError: (Throwable) -> Unit,
    ) = ratingTippingConfigUseCase.executeWithTransform(onSuccess, onError,
        GetServiceDetailUseCase.Params(serviceType),
        { configMapper.map(it)}, CompositeDisposable())

    /**
     * The feedback request goes into CreateServiceRequestUseCase.Params, and
     * riderRatingConfirmMapper.toDisplay converts the result before onSuccess.
     */
    fun confirmRating(
        request: TippingFeedbackRequest, onSuccess: (
            RiderRatingConfirmDisplay) -> Unit, onError: (Throwable) -> Unit,
    ) = riderRatingConfirmUseCase.executeWithTransform(onSuccess, onError,
        CreateServiceRequestUseCase.Params(request),
        { riderRatingConfirmMapper.toDisplay(it)}, CompositeDisposable())

    /**
     * Runs GetServiceStatusUseCase with the tipping confirm request and maps the outcome through
     * toConfirmDisplay.
     */
    fun confirmTipping(
        request: PostTippingConfirmRequest, onSuccess: (
            TippingConfirmDisplay) -> Unit, onError: (Throwable) -> Unit,
    ) = postTippingConfirmUserCase.executeWithTransform(onSuccess, onError,
        GetServiceStatusUseCase.Params(request),
        { tippingConfirmMapper.toConfirmDisplay(it)}, CompositeDisposable())

    /**
     * Uses NoParams and no mapper, so onSuccess receives the FirebaseCustomTokenAuthentication
     * from the use case as is.
     */
    fun loadTippingConfig(
        onSuccess: (FirebaseCustomTokenAuthentication) -> Unit,
        onError: (Throwable) -> Unit,
    ) = firebaseCustomTokenUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())

    /**
     * tipId is wrapped in GetTipUseCase.Params, and TipReceiptMapper.map builds the receipt
     * display.
     */
    fun loadTipReceipt(
        tipId: String, onSuccess: (TipReceiptDisplay) -> Unit,
        onError: (Throwable) -> Unit,
    ) = tipReceiptUseCase.executeWithTransform(onSuccess, onError,
        GetTipUseCase.Params(tipId),
        { tipReceiptDisplayMapper.map(it)}, CompositeDisposable())

    /**
     * onSuccess takes no arguments, so callers learn only that cancellation succeeded and get no
     * response data.
     */
    fun cancelTip(
        request: TipPaymentCancelRequest, onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) = tipPaymentCancelUseCase.execute(onSuccess, onError,
        ProcessRequestUseCase.Params(request), CompositeDisposable())

}
