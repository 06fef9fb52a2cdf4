/*
 * Serves ads data through two use cases and passes the caller's callbacks through unchanged. The
 * profile load runs with no parameters. It converts the fetched profile with the mapper into the
 * AdsProfileDisplay that onSuccess receives, and it tracks the work in the inherited disposables.
 */
package app.ads2

import app.ads.display.AdsProfileDisplay
import app.ads.usecase.FetchAllUseCase
import app.ads.usecase.FetchByUrlUseCase
import app.core.usecase.UseCase
import disposables.DisposableHolder
import app.mapper.model.ModelToEntityMapper
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class AdsPresenter @Inject constructor(
    private val fireImpressionUseCase: FetchByUrlUseCase,
    private val getAdsProfileUseCase: FetchAllUseCase,
    private val adsDisplayMapper: ModelToEntityMapper
) : DisposableHolder() {

    fun loadAdsProfile(
        onSuccess: (AdsProfileDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getAdsProfileUseCase.executeWithTransform(
            onSuccess,
            onError,
            UseCase.NoParams(),
            { profile ->
                adsDisplayMapper.toEntity(profile)
            },
            disposables
        )
    }

    fun fireImpression(
        url: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The impression request is tracked in a new CompositeDisposable that nothing else holds,
        // not in the presenter's disposables.
        fireImpressionUseCase.execute(
            onSuccess,
            onError,
            FetchByUrlUseCase.Params(url),
            CompositeDisposable()
        )
    }
}
