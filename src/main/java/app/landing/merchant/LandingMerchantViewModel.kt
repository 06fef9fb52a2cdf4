package app.landing.merchant

import app.display.LandingMerchantDisplay
import app.landing.request.LandingMerchantRequest
import app.menu.MenuDisplayMapper
import app.mvp.DisposableHolder
import javax.inject.Inject
import merchant.MerchantRequestUseCase
import io.reactivex.disposables.CompositeDisposable

/**
 * Declared nowhere in the tree; written from its callers (ads.landing.LandingPresenter2,
 * app.basket.ui.LandingPresenter): the shop the backend finds for a request, as the shop page's
 * display.
 */
class LandingMerchantViewModel @Inject constructor(
    private val merchantRequestUseCase: MerchantRequestUseCase,
    private val menuDisplayMapper: MenuDisplayMapper
) : DisposableHolder() {

    fun fetchLandingMerchant(
        request: LandingMerchantRequest,
        success: (LandingMerchantDisplay) -> Unit,
        failed: (Throwable) -> Unit
    ) {
        merchantRequestUseCase.execute(
            { success(menuDisplayMapper.mapDetail(it)) }, failed, MerchantRequestUseCase.Params(request), CompositeDisposable()
        )
    }
}
