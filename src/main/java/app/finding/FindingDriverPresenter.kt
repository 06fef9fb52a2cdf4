package app.finding

import app.mvp.BasePresenter
import app.navigation.FindingDriverNavigator
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class FindingDriverPresenter @Inject constructor(errorDisplayMapper: ErrorDisplayMapper) :
    BasePresenter<FindingDriverNavigator>(errorDisplayMapper) {

    /**
     * A null name is passed on as an empty string, so the navigator never receives null.
     */
    fun showFindingDriver(driverName: String?) = withView {
        it.navigateToFindingDriver(driverName.orEmpty())
    }
}
