/*
 * Runs four promotion operations: applying a code, fetching basket promotions, searching codes and
 * validating a code. Each goes through its own injected use case. Every method calls
 * executeWithTransform with the callbacks, the request wrapped in that use case's params type, a
 * lambda that converts the raw result with one of the injected mappers, and a new
 * CompositeDisposable. The onSuccess callbacks are therefore typed with display models rather than
 * raw results. No state is shared between methods and no call order is required.
 */
package app.promotion4

import app.promotion3.BasketPromotionDisplay
import app.promotion3.PromotionCodeTransactionDisplay
import app.promotion3.PromotionCodeValidationDisplay
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import promotion5.PromotionCodeValidationRequest
import app.tracking2.RequestDetailUseCase
import app.tracking2.RequestHistoryUseCase
import app.tracking2.RequestListUseCase
import app.tracking2.RequestStatusUseCase
import disposables.DisposableHolder
import javax.inject.Inject
import payment.mapper2.PaymentRequestMapper
import payment.mapper2.ProductBundleMapper
import payment.mapper2.SimpleTextMapper
import payment.mapper2.SingleItemMapper
import io.reactivex.disposables.CompositeDisposable

/**
 * Each of the four mappers is used by exactly one method. Changing a mapper's output type means
 * changing that method's onSuccess type too.
 */
class PromotionCodeViewModel @Inject constructor(
        private val promotionCodeUseCase: RequestListUseCase,
        private val promotionCodeValidationUseCase: RequestStatusUseCase,
        private val promotionCodeSearchUseCase: RequestDetailUseCase,
        private val basketPromotionUseCase: RequestHistoryUseCase,
        private val promotionCodeDisplayMapper: ProductBundleMapper,
        private val promotionCodeSearchDisplayMapper: SingleItemMapper,
        private val promotionCodeValidationDisplayMapper: PaymentRequestMapper,
        private val basketPromotionDisplayMapper: SimpleTextMapper) : DisposableHolder() {


    /**
     * Only this method takes a language. The transform lambda captures it and passes it to
     * mapBundle for the result, so the mapped display depends on the language given at call time.
     */
    fun applyPromotionCode(
            request: PromotionCodeInquiryRequest,
            language: String,
            onSuccess: (result: PromotionCodeTransactionDisplay) -> Unit,
            onError: (e: Throwable) -> Unit) =
            promotionCodeUseCase.executeWithTransform(
                    onSuccess,
                    onError,
                    RequestListUseCase.ListParams(request),
                    { promotionCodeDisplayMapper.mapBundle(it, language) },
                    CompositeDisposable())

    /**
     * Has no extra arguments: the transform hands the raw result to toModel alone, and onSuccess
     * receives a BasketPromotionDisplay.
     */
    fun getBasketPromotion(
            request: BasketPromotionRequest,
            onSuccess: (result: BasketPromotionDisplay) -> Unit,
            onError: (e: Throwable) -> Unit) =
            basketPromotionUseCase.executeWithTransform(
                    onSuccess,
                    onError,
                    RequestHistoryUseCase.HistoryParams(request),
                    { basketPromotionDisplayMapper.toModel(it) },
                    CompositeDisposable())

    /**
     * Search results are mapped with mapSingle into the same PromotionCodeTransactionDisplay type
     * that applyPromotionCode produces. Callers can therefore handle both outcomes with one kind
     * of handler.
     */
    fun searchPromotionCode(
            request: PromotionCodeSearchRequest,
            onSuccess: (result: PromotionCodeTransactionDisplay) -> Unit,
            onError: (e: Throwable) -> Unit) =
            promotionCodeSearchUseCase.executeWithTransform(
                    onSuccess,
                    onError,
                    RequestDetailUseCase.DetailParams(request),
                    { promotionCodeSearchDisplayMapper.mapSingle(it) },
                    CompositeDisposable())

    /**
     * Wraps the request in StatusParams and maps the result with toResult into a
     * PromotionCodeValidationDisplay, a type separate from the apply and search results.
     */
    fun validatePromotionCode(
            request: PromotionCodeValidationRequest,
            onSuccess: (result: PromotionCodeValidationDisplay) -> Unit,
            onError: (e: Throwable) -> Unit) =
            promotionCodeValidationUseCase.executeWithTransform(
                    onSuccess,
                    onError,
                    RequestStatusUseCase.StatusParams(request),
                    { promotionCodeValidationDisplayMapper.toResult(it) },
                    CompositeDisposable())
}
