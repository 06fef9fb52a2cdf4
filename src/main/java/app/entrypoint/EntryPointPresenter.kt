package app.entrypoint

import app.common.enums.BannerType
import app.consent.model2.ScreenDestination
import app.dashboard.LandingNavigator
import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class EntryPointPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<LandingNavigator>(
    errorDisplayMapper
) {
    private lateinit var entryPoint: ScreenDestination
    private var superAppServiceType = BannerType.FOOD.name


    /**
     * setEntryData must run first, or reading the lateinit entryPoint throws. Only BASKET (an order
     * just placed) opens the landing: the view, which holds the same service type, opens the mart
     * shop for MART and the food landing otherwise. Every other destination closes the view.
     */
    fun showEntryPointView() {
        withView { landingNavigator ->
            when (entryPoint) {
                ScreenDestination.BASKET -> landingNavigator.openLanding()
                else -> landingNavigator.close()
            }
        }
    }

    fun setEntryData(
        entryPoint: ScreenDestination,
        superAppServiceType: String
    ) {
        this.entryPoint = entryPoint
        this.superAppServiceType = superAppServiceType
    }
}
