/*
 * Hosts the rider rating fragment for one order under a toolbar with a close button. createIntent
 * stores nine string extras, and the activity reads each back by the same key to build the
 * fragment and to choose where closing leads. System back is ignored, so exits go through the
 * close button. It opens the service screen unless the merchant is already rated; otherwise it
 * goes to order details or the landing screen, depending on the entry point. Each exit starts the
 * next screen and finishes this one.
 */
package th.co.selrira.features.pelnerix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import app.binding.ActivityToolbarBinding
import com.linecorp.lich.component.lazyComponent
import app.components.IntentFactory
import pelnerix.databinding.ActivityRatingAndTippingBinding
import di.activityComponent
import app.common.enums.BannerType
import app.common.enums.OrderScreen
import app.common.enums.RatingEligibility
import app.common.enums.ScreenSource
import app.common.enums.ToolbarStyle
import app.common.enums.UserType
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import app.navigation3.ScreenRouter
import rating3.RiderRatingFragment
import app.rating4.RatingLandingDisplay
import sharing.IntentFactory as ServiceFacade
import th.co.selrira.common.base.BaseActivity
import th.co.selrira.contractor.landing.LandingFacade
import th.`in`.robinhood.pelnerix.R
import util.addFragment
import util.setOnClickDebounced

class RatingAndTippingActivity : BaseActivity(), RiderRatingFragment.Listener {

    /**
     * Nullable so onDestroy can drop the view tree. Reads go through ?., and a null binding skips
     * attaching the fragment.
     */
    private var binding: ActivityRatingAndTippingBinding? = null
    private lateinit var toolbarBinding: ActivityToolbarBinding
    private lateinit var ratingAndTippingFragment: RiderRatingFragment
    private val appFacade by lazyComponent(IntentFactory)
    private val landingFacade by lazyComponent(LandingFacade)
    private val orderFacade by lazyComponent(ScreenRouter)
    private val serviceFacade by lazyComponent(ServiceFacade)

    override fun inject() {
        DaggerRatingAndTippingComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingAndTippingBinding.inflate(layoutInflater)
        // binding was just assigned, so this block runs and toolbarBinding is set before
        // setupActionBar reads it.
        binding?.let {
            toolbarBinding = ActivityToolbarBinding.bind(it.root)
        }
        setContentView(binding?.root)
        setupActionBar(toolbarBinding.toolbar)
        addRatingFragment()
        setupCloseButton()
    }

    /**
     * The close-button style is set before the base setup runs, and the back arrow is hidden
     * afterwards, leaving backButton to act as the close control (see setupCloseButton).
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarStyle.TOOLBAR_WITH_CLOSE_BUTTON)
        super.setupActionBar(toolbar)
        hideBackButton()
    }

    /**
     * Swallowed so that system back does not leave this screen; the close button decides where to
     * go instead.
     */
    override fun onBackPressed() {
        //Do Nothing
    }

    /**
     * Each extra is read by the key createIntent wrote, so the differing argument order of
     * createIntent and newInstance does not matter. A missing extra or bundle becomes an empty
     * string.
     */
    private fun addRatingFragment() {
        ratingAndTippingFragment =
            RiderRatingFragment.FACTORY.newInstance(
                intent.extras?.getString("ORDER_ID_EXTRA") ?: "",
                intent.extras?.getString("RIDER_ID_EXTRA") ?: "",
                intent.extras?.getString("RIDER_PROFILE_PICTURE_URL_EXTRA") ?: "",
                intent.extras?.getString("RIDER_NAME_EXTRA") ?: "",
                intent.extras?.getString("SHOP_NAME_EXTRA") ?: "",
                intent.extras?.getString("ENTRY_POINT_EXTRA") ?: "",
                intent.extras?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: "",
                intent.extras?.getString("CAN_RATE_MERCHANT_EXTRA") ?: "",
                intent.extras?.getString("SHOP_ID_EXTRA") ?: ""
            )
        binding?.containerLayout?.let {
            addFragment(
                this,
                ratingAndTippingFragment,
                it.id
            )
        }
    }
    /**
     * Called by the fragment once it has the order id. For id 123, the title reads the order_id
     * string, a space, then 123.
     */
    override fun onOrderIdReady(orderId: String) {
        toolbarBinding.titleText.text =
            "${getString(R.string.order_id)} $orderId"
    }

    /**
     * Only the MY_ORDER entry point maps to ORDER_HISTORY; any other value, or none, gives
     * ORDER_TRACKING.
     */
    private fun resolveTrackingType(): OrderScreen {
        return if (intent.extras?.getString("ENTRY_POINT_EXTRA") == ScreenSource.MY_ORDER.name) {
            OrderScreen.ORDER_HISTORY
        } else {
            OrderScreen.ORDER_TRACKING
        }
    }

    private fun openOrderDetails() {
        val serviceType = intent.extras?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: ""
        // MART orders use the order router's link intent. Every other service type, including a
        // missing one, uses the share intent for the order id.
        val intentresult = if (serviceType == BannerType.MART.name) {
            orderFacade.intentForLink(intent.extras?.getString("ORDER_ID_EXTRA") ?: "", true, true)
        } else {
            appFacade.createShareIntent(intent.extras?.getString("ORDER_ID_EXTRA") ?: "")
        }
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are removed. finish then closes this screen as well.
        startActivity(intentresult.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    private fun openLandingActivity() {
        startActivity(
            landingFacade.createIntentLandingActivity(
                userType = UserType.NORMAL.name
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    private fun setupCloseButton() {
        val closeButton = toolbarBinding.backButton
        closeButton.setOnClickDebounced {
            // Any value but ALREADY_RATED, even a missing extra, leads to the service screen. Only
            // ALREADY_RATED goes through navigateToNextScreen.
            if (intent.extras?.getString("CAN_RATE_MERCHANT_EXTRA") != RatingEligibility.ALREADY_RATED.name) {
                launchServiceActivity()
            } else {
                navigateToNextScreen()
            }
        }
    }

    private fun launchServiceActivity() {
        val facade = serviceFacade
        val serviceType = intent.extras?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: ""
        startActivity(
            facade.createIntent(
                serviceType, RatingLandingDisplay(
                    entryPoint = resolveTrackingType(),
                    shopId = intent.extras?.getString("SHOP_ID_EXTRA") ?: "",
                    orderId = intent.extras?.getString("ORDER_ID_EXTRA") ?: "",
                )
            )
        )
        finish()
    }

    private fun navigateToNextScreen() {
        // MY_ORDER returns to order details; any other entry point, or none, opens the landing
        // screen as a NORMAL user.
        if ((intent.extras?.getString("ENTRY_POINT_EXTRA") ?: "") == ScreenSource.MY_ORDER.name) {
            openOrderDetails()
        } else {
            openLandingActivity()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch while a view has focus hides the soft keyboard. The event is still dispatched
        // normally afterwards.
        if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity holds no reference to its views once
        // destroyed.
        binding = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            orderId: String,
            profilePictureUrl: String,
            riderName: String,
            riderId:String,
            shopName: String,
            entryPoint: String,
            superAppServiceType: String,
            canRateMerchant: String,
            shopId: String
        ): Intent {
            // These keys must match the ones read in addRatingFragment, resolveTrackingType and
            // the close-button paths.
            return Intent(context, RatingAndTippingActivity::class.java).apply {
                putExtra("ORDER_ID_EXTRA",orderId)
                putExtra("RIDER_PROFILE_PICTURE_URL_EXTRA",profilePictureUrl)
                putExtra("RIDER_NAME_EXTRA",riderName)
                putExtra("RIDER_ID_EXTRA",riderId)
                putExtra("SHOP_NAME_EXTRA",shopName)
                putExtra("ENTRY_POINT_EXTRA",entryPoint)
                putExtra("SUPER_APP_SERVICE_TYPE_EXTRA",superAppServiceType)
                putExtra("CAN_RATE_MERCHANT_EXTRA", canRateMerchant)
                putExtra("SHOP_ID_EXTRA",shopId)
            }
        }
    }
}
