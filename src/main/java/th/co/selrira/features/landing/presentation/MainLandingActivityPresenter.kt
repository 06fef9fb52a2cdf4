/*
 * Runs the main landing screen: it turns bottom-tab clicks into screen switches, shows or hides
 * the order-tracking banner and the message and order badges, and records the last order service.
 * Every view call is wrapped in doInView, inherited from BasePresenter. onStart creates the
 * fragment, runs the guest or normal setup, and then fetches notifications. The ordering, landing
 * and basket controllers do the loading and storing. disposeController releases the ordering and
 * landing controllers.
 */
package th.co.selrira.features.landing.presentation

import app.basket.controller.BasketOrderingViewModel
import app.contentcards.ContentCardManager
import app.common.enums.BannerType
import app.common.enums.UserType
import app.home.HomeViewModel
import app.logging.Logger2
import notification.landing.NotificationLandingDisplay
import app.ordering.OrderingProcessDisplay
import app.ordering.controller.OrderViewModel
import utils.booleanOrFalse
import utils.ifTrueGet
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter
import th.co.selrira.features.landing.mapper.NotificationLandingDisplayMapper
import javax.inject.Inject

class MainLandingActivityPresenter @Inject constructor(
    private val orderingController: OrderViewModel,
    private val landingController: HomeViewModel,
    private val basketController: BasketOrderingViewModel,
    private val notificationLandingDisplayMapper: NotificationLandingDisplayMapper,
    private val brazeManager: ContentCardManager,
    errorDisplayMapper: ErrorMessageMapper
) : BasePresenter<MainLandingActivityContractor.View>(errorDisplayMapper),
    MainLandingActivityContractor.Presenter {

    /**
     * Nothing happens when shouldUpdate is false. An order id containing "M" anywhere gives MART,
     * so "M1024" gives "MART" and "1024" gives "FOOD".
     */
    override fun checkLastOrderService(shouldUpdate: Boolean, lastOrderId: String) {
        if (shouldUpdate) {
            val serviceType: String = if (lastOrderId.contains("M")) {
                BannerType.MART.name
            } else {
                BannerType.FOOD.name
            }

            // The stored value is the enum name, and a successful save also clears the first-start
            // flag.
            setLastOrderService(serviceType = serviceType)
        }
    }

    override fun clickFavoriteItem() {
        doInView { view ->
            view.displayFavoriteScreen()
            view.hideOrderTrackingStatus()
        }
    }

    /**
     * Only the home tab brings back the tracking banner, and only when a display is passed in. The
     * other tabs hide it.
     */
    override fun clickHomeItem(display: OrderingProcessDisplay?) {
        doInView { view ->
            view.displayHomeScreen()
            display?.let {
                view.displayOrderTrackingStatus(orderTracking = it)
            }
        }
    }

    override fun clickMessageItem() {
        doInView { view ->
            view.displayMessageScreen()
            view.hideOrderTrackingStatus()
        }
    }

    override fun clickOrderItem() {
        doInView { view ->
            view.displayOrderScreen()
            view.hideOrderTrackingStatus()
        }
    }

    /**
     * Tapping the banner goes to the order tab through the view, which does not call
     * clickOrderItem here.
     */
    override fun clickOrderTrackingStatus() {
        doInView { view ->
            view.gotoOrderItem()
        }
    }

    override fun clickProfileItem() {
        doInView { view ->
            view.displayProfileScreen()
            view.hideOrderTrackingStatus()
        }
    }

    override fun disposeController() {
        orderingController.disposeAll()
        landingController.dispose()
    }

    /**
     * A non-empty last service leaves the first-start flag untouched, and the error callback is
     * ignored.
     */
    override fun getLastOrderService() {
        doInView { view ->
            basketController.getLastOrderService({ lastService ->
                /**
                 * If lastService is empty, it's a firstStartApp.
                 */
                if (lastService.isEmpty()) {
                    view.setIsFirstStartApp(
                        isFirstStartApp = true
                    )
                }
            }, { })
        }
    }

    override fun getNotification() {
        doInView { view ->
            landingController.fetchNotifications(
                onSuccess =  { notifications ->
                    val notificationDisplay: NotificationLandingDisplay = notificationLandingDisplayMapper.transform(model = notifications)
                    // Without a message flag, the Braze content cards decide the message badge
                    if (!notificationDisplay.messageFlag) {
                        brazeManager.fetchTextAnnouncements {
                            // The unclicked-card check runs inside the fetch callback, so it is
                            // read after the text announcements have been fetched.
                            brazeManager.getHasUnclickedCards().ifTrueGet {
                                view.displayMessageBadge()
                            } ?: view.hideMessageBadge()
                        }
                    } else {
                        // In this branch messageFlag is already true.
                        notificationDisplay.messageFlag.ifTrueGet {
                            view.displayMessageBadge()
                        } ?: view.hideMessageBadge()
                    }

                    notificationDisplay.orderFlag.ifTrueGet {
                        // The order badge follows orderFlag, whichever path set the message badge.
                        view.displayOrderBadge()
                    } ?: view.hideOrderBadge()
                }, onError =  { e ->
                    Logger2.error(e)
                }
            )
        }
    }

    override fun getOrderTrackingStatus() {
        doInView { view ->
            orderingController.loadOrderingList({
                // Only the list size matters here. A null orderList gives null, and booleanOrFalse
                // turns that into false, so the banner is hidden.
                if (it.orderList?.map { it?.orderId.orEmpty() }?.isNotEmpty().booleanOrFalse) {
                    view.displayOrderTrackingStatus(orderTracking = it)
                } else {
                    view.hideOrderTrackingStatus()
                }
            }, {
                // When checkThrowableErrorInternet returns true, the banner is left as it was.
                if (!checkThrowableErrorInternet(it)) {
                    view.hideOrderTrackingStatus()
                }
            })
        }
    }


    /**
     * The fragment is created before the mode setup, and both modes then fetch notifications.
     */
    override fun onStart(userMode: UserType) {
        doInView { view ->
            view.createFragment()
            when (userMode) {
                // Any user type other than GUEST, null included, takes the normal setup.
                UserType.GUEST -> onStartGuestMode()
                else -> onStartNormalMode()
            }
            getNotification()
        }
    }

    fun onStartGuestMode() {
        doInView { view ->
            view.setupGuestModeButton()
        }
    }

    /**
     * The bottom navigation and the tracking fragment are set up before the view is asked to
     * update the tracking status.
     */
    fun onStartNormalMode() {
        doInView { view ->
            view.setupBottomNavView()
            view.setupOrderTrackingStatusFragment()
            view.updateOrderTrackingStatus()
        }
    }

    /**
     * Errors are ignored, so the first-start flag stays as it was when saving fails.
     */
    override fun setLastOrderService(serviceType: String) {
        doInView { view ->
            basketController.setLastOrderService(serviceType, {
                view.setIsFirstStartApp(isFirstStartApp = false)
            }, { })
        }
    }
}
