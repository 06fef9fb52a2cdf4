/*
 * Shows a full-screen list screen that hosts MenuModifyListFragment under a white toolbar with a
 * close icon. createIntent packs an OrderMenuDisplay and an optional OrderingProcessDisplay.
 * onCreate inflates the layout, sets up the toolbar and then has readIntentExtras hand both values
 * to the fragment placed in menuListContainer. Both the toolbar home button and the system back
 * button close the screen with a bottom-down animation and log an analytics event.
 */
package th.co.selrira.view.activity.menumodifier

import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.basket2.OrderMenuDisplay
import app.ui.binding.ActivityMenuListModifierBinding
import app.binding.ToolbarWithSubtitleBinding
import app.food.menumodifier.MenuModifyListFragment
import app.ordering.OrderingProcessDisplay
import th.`in`.robinhood.R
import th.co.selrira.view.activity.BaseActivity
import util.replaceFragment

class MenuListModifierActivity : BaseActivity() {

    /**
     * The binding is nullable, so addMenuModifyFragment silently does nothing if it is called
     * before inflation.
     */
    private var binding: ActivityMenuListModifierBinding? = null
    private var toolbarBinding: ToolbarWithSubtitleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuListModifierBinding.inflate(layoutInflater).also {
            toolbarBinding = ToolbarWithSubtitleBinding.bind(it.root)
            setContentView(it.root)
        }
        // This runs after inflation because it needs toolbarBinding, which is only set inside the
        // also block.
        setupActionBar(toolbarBinding?.toolbar)
        readIntentExtras()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * This deliberately does not call super; the screen closes through
     * finishWithBottomDownAnimation, and then the close event is logged.
     */
    override fun onBackPressed() {
        finishWithBottomDownAnimation()
        sendFirebaseEvent(AnalyticsEvent("basket_incart_menu_modify_list_close"))
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        showBackButton(R.drawable.ic_close)
        setStatusBarColor(R.color.white)
        // This colors toolbarBinding's toolbar rather than the toolbar parameter; the only call in
        // this class passes that same toolbar.
        setToolbarBackGroundColor(R.color.white, toolbarBinding?.toolbar)
    }

    private fun addMenuModifyFragment(menuModifyDisplay: OrderMenuDisplay?, orderingProcessDisplay: OrderingProcessDisplay?) {
        binding?.apply {
            replaceFragment(
                    this@MenuListModifierActivity,
                    MenuModifyListFragment.newInstance(
                            menuModifyDisplay,
                            orderingProcessDisplay
                    ),
                    menuListContainer.id
            )
        }
    }

    private fun readIntentExtras() {
        // readIntentExtras runs on every onCreate, so after recreation the fragment is replaced
        // again from the same intent. With no extras at all, the container stays empty.
        intent.extras?.apply {
            addMenuModifyFragment(getParcelable(MENU_MODIFY_LIST_DISPLAY_EXTRA), getParcelable(ORDER_LIST_PROCESS_DISPLAY_EXTRA))
        }
    }

    companion object {
        private const val MENU_MODIFY_LIST_DISPLAY_EXTRA = "MENU_MODIFY_LIST_DISPLAY_EXTRA"
        private const val ORDER_LIST_PROCESS_DISPLAY_EXTRA = "ORDER_LIST_PROCESS_DISPLAY_EXTRA"

        @JvmStatic
        fun createIntent(
                context: Context,
                orderMenuDisplay: OrderMenuDisplay,
                orderingProcessDisplay: OrderingProcessDisplay?
        ): Intent {
            val intent = Intent(context, MenuListModifierActivity::class.java)
            intent.putExtra(MENU_MODIFY_LIST_DISPLAY_EXTRA, orderMenuDisplay)
            // A null orderingProcessDisplay is stored as a null extra, so getParcelable hands null
            // to the fragment.
            intent.putExtra(ORDER_LIST_PROCESS_DISPLAY_EXTRA, orderingProcessDisplay)
            return intent
        }
    }
}
