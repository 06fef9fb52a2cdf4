package app.finding

import app.mvp.BasePresenter
import app.navigation.FindingDriverNavigator
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class FindingDriverPresenter @Inject constructor(errorDisplayMapper: ErrorDisplayMapper) :
    BasePresenter<FindingDriverNavigator>(errorDisplayMapper) {

    /**
     * A null order id is passed on as an empty string, so the navigator never receives null.
     */
    fun showFindingDriver(orderId: String?) = withView {
        it.navigateToFindingDriver(orderId.orEmpty())
    }
}
