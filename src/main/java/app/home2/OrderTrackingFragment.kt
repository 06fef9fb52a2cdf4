package app.home2

import app.analytics.AnalyticsEvent
import app.basket2.BasketOrder
import app.basket3.BasketOrdering
import app.common.enums.BannerType
import app.order.display.OrderTrackingDisplay
import com.google.android.gms.tasks.Task
import com.sendbird.calls.SendBirdException
import kotlin.jvm.internal.Ref

class OrderTrackingFragment {
    private object FoodLabelProvider : (() -> String) {
        override fun invoke(): String {
            return "Food"
        }
    }

    private object MartLabelProvider : (() -> String) {
        override fun invoke(): String {
            return "Mart"
        }
    }

    /**
     * Same body as OnAddressSelected; change both together.
     */
    class OnPlaceSelected(
        private val order: BasketOrder,
        private val fragment: OrderTrackingFragment
    ) : (BasketOrdering) -> Unit {
        override fun invoke(it: BasketOrdering) {
            // A null basketId is stored as an empty string. The order is updated before it is
            // saved, and rendering runs last, after the save.
            order.setBasketId(it.basketId ?: "")
            fragment.basketManagerPresenter.saveBasketOrder(order, fragment.getServiceType())
            fragment.renderOrder()
        }
    }

    class OnAddressSelected(
        private val order: BasketOrder,
        private val fragment: OrderTrackingFragment
    ) : (BasketOrdering) -> Unit {
        override fun invoke(it: BasketOrdering) {
            order.setBasketId(it.basketId ?: "")
            fragment.basketManagerPresenter.saveBasketOrder(order, fragment.getServiceType())
            fragment.renderOrder()
        }
    }

    private class NavigateBackAction(
        private val fragment: OrderTrackingFragment
    ) : (() -> Unit) {
        override fun invoke() {
            val serviceType = fragment.getServiceType()
            // Only MART and FOOD send a back event; every service type still navigates back.
            when (serviceType) {
                BannerType.MART.name -> fragment.sendFirebaseEvent2(
                    AnalyticsEvent("mart_order_tracking_landing_back")
                )
                BannerType.FOOD.name -> fragment.sendFirebaseEvent2(
                    AnalyticsEvent("order_tracking_landing_back")
                )
            }
            fragment.navigatePresenter.navigateBack()
        }
    }

    private class AuthSuccessHandler(
        private val receiver: OrderTrackingFragment
    ) : (() -> Unit) {
        override fun invoke() {
            receiver.onAuthSuccess()
        }
    }

    private class SaveTokenAction(
        private val task: Task<String>,
        private val fragment: OrderTrackingFragment
    ) : (() -> Unit?) {
        /**
         * Task.getResult throws if the task is unfinished or failed, so run this only after
         * success. Returns null when no token was saved.
         */
        override fun invoke(): Unit? {
            val token = task.result
            return if (token != null) {
                fragment.encryptedSharedPreferenceHelper.saveToken(token)
                Unit
            } else {
                null
            }
        }
    }

    private class SaveHistoryAction(
        private val fragment: OrderTrackingFragment,
        private val list: List<Map<String, Any>>
    ) : (() -> Unit) {
        override fun invoke() {
            // first() throws on an empty list; the caller must pass at least one entry. Order data
            // is saved for every service type.
            fragment.presenter.saveOrderData(
                list.first(),
                fragment.getServiceType()
            )
            val type = fragment.getServiceType()
            // Push-token registration uses the preference matching the service type; other types
            // register nothing.
            if (type == BannerType.MART.name) {
                fragment.callRegisterPushToken(
                    list,
                    fragment.preferencesHelper.getMartPreference()
                )
            } else if (type == BannerType.FOOD.name) {
                fragment.callRegisterPushToken(
                    list,
                    fragment.preferencesHelper.getFoodPreference()
                )
            } else if (type == BannerType.RIDEHAILING.name) {
                fragment.callRegisterPushToken(
                    list,
                    fragment.preferencesHelper.getRideHailingPreference()
                )
            } else if (type == BannerType.EXPRESS.name) {
                fragment.callRegisterPushToken(
                    list,
                    fragment.preferencesHelper.getExpressPreference()
                )
            }
        }
    }

    private class TruncateTextAction(
        private val ref: Ref.ObjectRef<String>
    ) : (() -> Unit) {
        override fun invoke() {
            // substring throws if the text is shorter than 100 characters. Example: 150 characters
            // become the first 100.
            ref.element = ref.element.substring(0, 100)
        }
    }

    private class SecondaryPhoneProvider(
        private val orderTrackingDisplay: OrderTrackingDisplay
    ) : (() -> String?) {
        override fun invoke(): String? {
            // Null when shop or header is absent.
            return orderTrackingDisplay.payment.shop?.header?.english
        }
    }

    private class PrimaryPhoneProvider(
        private val orderTrackingDisplay: OrderTrackingDisplay
    ) : (() -> String?) {
        override fun invoke(): String? {
            // Null when shop or description is absent.
            return orderTrackingDisplay.payment.shop?.description?.english
        }
    }

    private class ProviderNameProvider(
        private val orderTrackingDisplay: OrderTrackingDisplay
    ) : (() -> String) {
        override fun invoke(): String {
            return orderTrackingDisplay.statusDescription.english
        }
    }

    /**
     * The error is dropped with no log and no retry.
     */
    private object IgnoreErrorHandler : (SendBirdException) -> Unit {
        override fun invoke(it: SendBirdException) {
        }
    }
}
