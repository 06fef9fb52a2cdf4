package rating5

import app.consent.usecase.SubscribeConsentUseCase
import content.mapper.ContentMapper
import javax.inject.Inject
import app.mvp.DisposableHolder
import app.ratingdisplay.RatingConfigDisplay
import io.reactivex.disposables.CompositeDisposable
import app.usecase3.UseCase

/**
 * [RatingConfigLoader] loads the rating config.
 */
class RatingConfigLoader @Inject constructor(
        private val ratingConfigUseCase: SubscribeConsentUseCase,
        private val ratingConfigDisplayMapper: ContentMapper
) : DisposableHolder() {

    /**
     * Loads [rating config][RatingConfigDisplay].
     *
     * @param onSuccess          callback to handle successful load of the config
     * @param onError            callback to handle error during load of the config
     */
    fun loadRatingConfig(onSuccess: (RatingConfigDisplay) -> Unit, onError: (Throwable) -> Unit) {
        // The use case result goes through ratingConfigDisplayMapper.map before reaching
        // onSuccess. It needs no input, so NoParams is passed. Failures from the use case or the
        // mapping reach onError.
        ratingConfigUseCase.executeWithTransform(
                onSuccess,
                onError,
                UseCase.NoParams(),
                ratingConfigDisplayMapper::map,
                CompositeDisposable()
        )
    }
}
