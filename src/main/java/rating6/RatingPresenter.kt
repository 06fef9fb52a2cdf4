/*
 * Loads the rating configuration through RatingConfigLoader. It hands the attached ResultCallback
 * view either the redirect timeout or an error dialog built by errorDisplayMapper.
 */
package rating6

import app.mvp.BasePresenter
import app.order.contract.ResultCallback
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import rating5.RatingConfigLoader

class RatingPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val controller: RatingConfigLoader
) : BasePresenter<ResultCallback>(errorDisplayMapper) {

    fun loadRatingConfig() {
        withView {
            // If commonConfigs is null, onResultCount receives null instead of the call failing.
            controller.loadRatingConfig({ result ->
                it.onResultCount(result.commonConfigs?.ratingRedirectTimeout)
            }, { err ->
                it.showErrorDialog(errorDisplayMapper.mapError(err))
            })
        }
    }
}
