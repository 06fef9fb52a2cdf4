/*
 * Shows a list of mart preference categories, keeps the user's choices and then sends the user on
 * to the mart shop. onCreate sets up the data binding with the CartViewModel, builds the adapter,
 * binds the views, observes results and backEvent, and asks the view model to load items. The
 * adapter reports each checkbox change back here, and those changes add ids to or remove ids from
 * the view model's selection. When backEvent fires, the activity clears the stored flag, logs the
 * chosen ids, opens the mart shop deeplink with the same user mode and finishes.
 */
package th.co.selrira.features.preference

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.linecorp.lich.component.lazyComponent
import injection.activityComponent
import app.preference.di2.PreferenceComponent
import app.preference.ui.MartPreferenceAdapter
import app.rating.factory.CartViewModel
import app.pridenor.MartShopNavigator
import app.common.enums.Language
import app.common.enums.UserType
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import preference.PreferenceDisplay
import preference.binding.PreferenceMartBinding
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.preference.R
import javax.inject.Inject
import kotlin.math.abs

class MartPreferenceActivity : BaseActivity() {
    private lateinit var binding: PreferenceMartBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val martFacade by lazyComponent(MartShopNavigator.provider)
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(CartViewModel::class.java)
    }

    /**
     * Falls back to the GUEST name when the activity was started without the USER_MODE extra. It
     * is read lazily, so the intent is first looked up when the deeplink is built.
     */
    private val userMode: String by lazy {
        intent?.extras?.getString("USER_MODE") ?: UserType.GUEST.name
    }

    private var adapter: MartPreferenceAdapter? = null

    companion object {

        /**
         * Stores userMode under the same USER_MODE key that the userMode property reads back.
         */
        fun createIntent(context: Context, userMode: String): Intent {
            return Intent(
                context,
                MartPreferenceActivity::class.java
            ).apply {
                putExtra("USER_MODE", userMode)
            }
        }
    }

    /**
     * Fills factory. This must have run before viewModel is first read, because the lazy block
     * passes factory to ViewModelProvider.
     */
    override fun inject() {
        PreferenceComponent.builder()
            .setDependencies(activityComponent())
            .build()
            .injectMartPreference(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mart_preference)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The adapter is built before bindViews hands it to the list. In the other order the list
        // would get null.
        initAdapter()
        bindViews()
        observeViewModel()
        fetchPreferences()
        trackSurveyLandingView()
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseEvent(AnalyticsEvent("mart_preference"))
    }

    private fun initAdapter() {
        // The first argument is true only when the current language is TH. Checkbox changes go to
        // onCheckChange, and image load failures are logged with the id of the failing item.
        adapter = MartPreferenceAdapter(
            getCurrentLanguage() == Language.TH.name,
            { onCheckChange(it) },
            { trackCategoryImageLoadFail(it) }
        )
    }

    private fun observeViewModel() {
        viewModel.results.observe(this, Observer { resources: List<PreferenceDisplay>? ->
            if (resources != null) {
                adapter?.submitList(resources)
            }
        })

        viewModel.backEvent.observe(this, Observer {
            preferencesHelper.isShouldOpenMartPreference = false
            // The selected ids are sent as their string form with every double quote removed. A
            // null selection is sent as the text null.
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_preference_submit"),
                AnalyticsKeyValueParam(
                    "cate_seleted_ids",
                    viewModel.selectedIds.value.toString().replace("\"", "")
                )
            )
            startActivity(martFacade.createIntentMartShopDeeplink(userMode))
            // finish takes this screen off the back stack, so going back from the shop does not
            // return here.
            finish()
        })
    }

    private fun bindViews() {
        val white = ContextCompat.getColor(
            this,
            th.`in`.robinhood.R.color.white
        )
        val blackText = ContextCompat.getColor(
            this,
            th.`in`.robinhood.R.color.primary_default_text
        )
        binding.headerImage.setOnClickListener {
            onBackPressed()
        }
        binding.apply {
            // Fade the header as the app bar collapses; switch to a solid bar once it is nearly collapsed.
            appBar.addOnOffsetChangedListener { appBortLayout, verticalOffset ->
                val alpha: Float = 1 - abs(verticalOffset)
                    .toFloat() / (appBortLayout.totalScrollRange)

                // Example: with totalScrollRange 200 and verticalOffset -190, alpha is 1 - 190/200
                // = 0.05. The bar then turns white, the status bar switches to light style and the
                // header tint is almost blackText. At offset 0, alpha is 1 and the tint is white.
                gradientView.alpha = alpha
                appBar.setBackgroundColor(if (alpha < 0.1f) Color.WHITE else Color.TRANSPARENT)

                WindowInsetsControllerCompat(
                    window, window.decorView
                ).setAppearanceLightStatusBars(alpha <= 0.1f)

                headerImage.setColorFilter(
                    ColorUtils.blendARGB(
                        blackText,
                        white,
                        alpha
                    )
                )
            }
        }

        binding.martList.apply {
            // The qualifier is needed because inside apply a bare adapter would mean the list's
            // own adapter property.
            adapter = this@MartPreferenceActivity.adapter
        }
        binding.backButton.setOnClickListener {
            // binding.viewModel is the same instance that onCreate assigned. The answer-click
            // event is logged after checkout is called.
            binding.viewModel?.checkout()
            trackSurveyAnswerClick()
        }
    }

    private fun fetchPreferences() = viewModel.loadItems()

    private fun trackCategoryImageLoadFail(preferenceId: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_preference_category_load_image_fail"),
            AnalyticsKeyValueParam("preferenceId", preferenceId)
        )
    }

    private fun onCheckChange(resource: PreferenceDisplay) {
        // The view model's id set follows isSelected on the item that the adapter passes back.
        if (resource.isSelected) {
            viewModel.addId(resource.preferenceId)
        } else {
            viewModel.removeId(resource.preferenceId)
        }
    }

    private fun trackSurveyLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_survey_landing_view"),
            AnalyticsKeyValueParam(
                "user_id",
                encryptedSharedPreferenceHelper.getUserId()
            ),
            AnalyticsKeyValueParam(
                "content_group",
                "Mart"
            ),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.mart_survey_screen)
            ),
        )
    }

    private fun trackSurveyAnswerClick() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_survey_answer_click"),
            AnalyticsKeyValueParam(
                "user_id",
                encryptedSharedPreferenceHelper.getUserId()
            ),
            AnalyticsKeyValueParam(
                "preference_ids",
                viewModel.selectedIds.value.orEmpty().toString()
            ),
            AnalyticsKeyValueParam(
                "content_group",
                "Mart"
            ),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(R.string.mart_survey_screen)
            ),
        )
    }
}
