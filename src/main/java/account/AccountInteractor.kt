/*
 * Routes account and terms-and-conditions requests to the injected use cases and returns results
 * only through the caller's onSuccess and onError callbacks. Each method wraps its argument in the
 * matching params type, or NoParams when there is none, and builds a fresh ExecutionContext for
 * every call. Two methods also pass a VerifyMapper transform, so callers receive display models
 * instead of the use case's raw result. The injected dependencies are the only fields, and no
 * method depends on another having run first.
 */
package account

import app.consent.model3.CustomerNameDisplay
import app.consent.model3.CustomerVerifyEmailDisplay
import app.model2.CustomerRegistrationToken
import app.model2.CustomerTermCondCurrent
import app.model2.CustomerVerifyEmail
import app.model2.ETDATermAndConditionResponse
import app.mvp.DisposableHolder
import app.ordering.usecase.OrderDeliveryUseCase
import app.ordering.usecase.OrderHistoryUseCase
import app.ordering.usecase.OrderItemListUseCase
import app.ordering.usecase.OrderItemsUseCase
import app.ordering.usecase.OrderPaymentUseCase
import app.ordering.usecase.OrderStatusUseCase
import app.ordering.usecase.OrderSummaryUseCase
import app.ordering.usecase.OrderTrackingUseCase
import app.usecase3.UseCase
import driver.mapper.VerifyMapper
import execution.ExecutionContext
import javax.inject.Inject
import request.CustomerOnboardingExistingUserRequest
import request.CustomerProfileRequest
import request.CustomerRegistrationTokenRequest
import request.CustomerTermCondVersionRequest
import terms.TermAndConditionDisplay

class AccountInteractor @Inject constructor(
        private val manageAccountUseCase: OrderSummaryUseCase,
        private val manageAccountEditUseCase: OrderTrackingUseCase,
        private val customerTermCondVersionUseCase: OrderPaymentUseCase,
        private val customerOnboardingExistingUserUseCase: OrderStatusUseCase,
        private val customerDisplayMapper: VerifyMapper,
        private val customerRegistrationTokenUseCase: OrderItemsUseCase,
        private val customerVerifyTokenUseCase: OrderDeliveryUseCase,
        private val termAndConditionUseCase: OrderItemListUseCase,
        private val customerTermCondCurrentUseCase: OrderHistoryUseCase
) : DisposableHolder() {

    /**
     * Takes no input, so NoParams is passed, and the list reaches onSuccess without any mapping.
     */
    fun getTermAndConditions(onSuccess: (List<TermAndConditionDisplay>) -> Unit, onError: (Throwable) -> Unit) {
        termAndConditionUseCase.execute(onSuccess, onError, UseCase.NoParams(), ExecutionContext())
    }

    /**
     * Uses the same NoParams pattern; the CustomerTermCondCurrent result is handed to onSuccess
     * unchanged.
     */
    fun getCustomerTermCondCurrent(onSuccess: (CustomerTermCondCurrent) -> Unit, onError: (Throwable) -> Unit) {
        customerTermCondCurrentUseCase.execute(onSuccess, onError, UseCase.NoParams(), ExecutionContext())
    }

    /**
     * executeWithTransform runs mapVerifyModel on the use case's result before onSuccess, so the
     * caller receives a CustomerNameDisplay and never the raw response.
     */
    fun checkExistingUserOnboarding(request: CustomerOnboardingExistingUserRequest, onSuccess: (CustomerNameDisplay) -> Unit, onError: (Throwable) -> Unit) {
        customerOnboardingExistingUserUseCase.executeWithTransform(onSuccess, onError, OrderStatusUseCase.OrderStatusParams(request), { customerDisplayMapper.mapVerifyModel(it) }, ExecutionContext())
    }

    /**
     * The request travels inside OrderItemsParams, and the registration token is returned without
     * mapping.
     */
    fun requestRegistrationToken(request: CustomerRegistrationTokenRequest, onSuccess: (CustomerRegistrationToken) -> Unit, onError: (Throwable) -> Unit) {
        customerRegistrationTokenUseCase.execute(onSuccess, onError, OrderItemsUseCase.OrderItemsParams(request), ExecutionContext())
    }

    /**
     * The explicit CustomerVerifyEmail type on the lambda fixes the raw result type, and
     * mapCustomerVerify then turns it into the CustomerVerifyEmailDisplay that onSuccess expects.
     */
    fun editAccount(request: CustomerProfileRequest, onSuccess: (CustomerVerifyEmailDisplay) -> Unit, onError: (Throwable) -> Unit) {
        manageAccountEditUseCase.executeWithTransform(onSuccess, onError, OrderTrackingUseCase.OrderTrackingParams(request), { responseToken: CustomerVerifyEmail ->
            customerDisplayMapper.mapCustomerVerify(responseToken)
        }, ExecutionContext())
    }

    /**
     * The request is wrapped in OrderPaymentParams, and the response is passed on as received.
     */
    fun getTermCondVersion(request: CustomerTermCondVersionRequest, onSuccess: (ETDATermAndConditionResponse) -> Unit, onError: (Throwable) -> Unit) {
        customerTermCondVersionUseCase.execute(onSuccess, onError, OrderPaymentUseCase.OrderPaymentParams(request), ExecutionContext())
    }
}
