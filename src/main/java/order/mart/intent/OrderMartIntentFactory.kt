/*
 * Supplies intents and the main order fragment for order screens, and is registered as a
 * ScreenRouter implementation through AutoService so a service loader can find it. init must run
 * before any intent method, because every intent is built from the lateinit context. Detail
 * intents open MyOrderDetailMartActivity, and the session intent opens OrderActivity.
 */
package order.mart.intent

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.myorder.OrderActivitiesFragment
import app.navigation3.ScreenRouter
import app.navigationbar.VisibilityNavigationBarListener
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.features.order.activity.OrderActivity
import th.co.selrira.features.order.activity.mart.MyOrderDetailMartActivity

@AutoService(ScreenRouter::class)
class OrderMartIntentFactory : ScreenRouter, f_2 {

    companion object {}

    override fun intentForLink(orderId: String, fromPush: Boolean, fromMain: Boolean): Intent {
        return MyOrderDetailMartActivity.createIntent(context, orderId, fromPush, fromMain)
    }

    override fun intentForPage(
        orderId: String,
        fromPush: Boolean,
        fromMain: Boolean,
        showTipMessage: Boolean
    ): Intent {
        return MyOrderDetailMartActivity.createIntent(context, orderId, fromPush, fromMain).apply {
            // Assigning flags replaces any flags set by createIntent instead of adding to them.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The receiving screen must read the extra under this exact key.
            putExtra("MY_MART_ORDER_TIP_MESSAGE_EXTRA", showTipMessage)
        }
    }

    override fun intentForSession(fromPush: Boolean, superAppServiceType: String): Intent {
        return OrderActivity.createIntent(context, fromPush, superAppServiceType)
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    override fun init(context: Context) {
        this.context = context
    }

    override fun newInstanceMainOrderFragment(
        fromPush: Boolean,
        visibilityNavigationBarListener: VisibilityNavigationBarListener
    ): Fragment {
        // The two middle arguments keep the fragment's own defaults
        return OrderActivitiesFragment.newInstance(
            fromPush,
            callback = visibilityNavigationBarListener
        )
    }

}
