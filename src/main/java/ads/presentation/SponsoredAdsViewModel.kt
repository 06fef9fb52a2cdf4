/*
 * Exposes two ad operations through callbacks: loading the ads profile and firing an impression
 * for a URL. The profile load is tracked in the holder's shared disposables, while each impression
 * call uses a new DisposableBag of its own.
 */
package ads.presentation

import app.ads.decision.DecisionMapper
import app.ads.decision.InjectedMapper
import app.ads.display.AdsProfileDisplay
import app.usecase4.DefaultUseCase
import app.usecase4.DetailUseCase
import app.usecase4.InfoUseCase
import app.usecase4.ListUseCase
import app.usecase3.UseCase
import disposables.DisposableHolder
import javax.inject.Inject
import rating.mapper.DisposableBag

class SponsoredAdsViewModel @Inject constructor(
    private val fireImpressionUseCase: DetailUseCase,
    private val getAdsProfileUseCase: ListUseCase,
    private val startCountDownAdsUseCase: DefaultUseCase,
    private val getSponsoredShopUseCase: InfoUseCase,
    private val adsDisplayMapper: DecisionMapper,
    private val shopsDisplayMapper: InjectedMapper
) : DisposableHolder() {

    fun loadAdsProfile(
        onSuccess: (AdsProfileDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The loaded profile passes through adsDisplayMapper.toSummary before onSuccess receives
        // it. The use case takes no parameters, so NoParams is sent.
        getAdsProfileUseCase.executeWithTransform(
            onSuccess = onSuccess,
            onError = onError,
            params = UseCase.NoParams(),
            transform = adsDisplayMapper::toSummary,
            compositeDisposable = disposables
        )
    }

    fun fireImpression(
        url: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // onSuccess runs on completion and receives no value.
        fireImpressionUseCase.execute(
            onComplete = onSuccess,
            onError = onError,
            params = DetailUseCase.DetailParams(url),
            compositeDisposable = DisposableBag()
        )
    }
}
