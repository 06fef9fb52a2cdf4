/*
 * Both methods wrap the request in the matching use case's params and hand the callbacks straight
 * through. Each call passes a new CompositeDisposable to the use case.
 */
package rating

import app.itemdetails.ItemDetailsUseCase
import app.itemdetails.ItemListUseCase
import app.rating4.RatingMerchantLanding
import disposables.DisposableHolder
import javax.inject.Inject
import rating2.RatingMerchantConfirmRequest
import rating2.RatingMerchantLandingRequest
import io.reactivex.disposables.CompositeDisposable

/**
 * The merchant-rating screen's controller (RatingFeedbackViewModel's): loads the shop's rating page and sends
 * the customer's rating, through the use cases over RatingMerchantLandingSource.
 */
class RatingController @Inject constructor(
    private val landingUseCase: ItemListUseCase,
    private val confirmUseCase: ItemDetailsUseCase,
) : DisposableHolder() {

    /**
     * onSuccess receives the RatingMerchantLanding produced by the list use case.
     */
    fun fetchLanding(request: RatingMerchantLandingRequest, onSuccess: (RatingMerchantLanding) -> Unit, onError: (Throwable) -> Unit) =
        landingUseCase.execute(onSuccess, onError, ItemListUseCase.ItemListParams(request), CompositeDisposable())

    /**
     * Completion carries no value, so onSuccess takes no arguments.
     */
    fun confirmRating(request: RatingMerchantConfirmRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        confirmUseCase.execute(onSuccess, onError, ItemDetailsUseCase.ItemDetailsParams(request), CompositeDisposable())
}
