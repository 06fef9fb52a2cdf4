/*
 * Shows a grid of food preferences that the user can toggle, then sends the chosen ids to
 * FoodSearchViewModel on submit or skip. inject() fills the factory and onCreate binds the layout.
 * onPostCreate then sets the guest flag, attaches the observers, sets up the list and buttons, and
 * only after that asks for results. The adapter's click callback keeps the view model's
 * selectedIds in step with the items. The screen ends on dismissEvent or backEvent, each of which
 * clears the open-preference flag, starts another screen and finishes this one.
 */
package th.co.selrira.features.preference

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.components.IntentFactory
import app.di3.activityComponent
import app.preference.di2.DaggerFoodPreferenceComponent
import app.preference.ui.FoodPreferenceAdapter
import app.rating.factory.FoodSearchViewModel
import app.util.DisplayUtils
import app.util.GridSpacingDecoration
import app.util3.setOnClickDebounced
import com.linecorp.lich.component.lazyComponent
import preference.PreferenceDisplay
import preference.binding.FoodTopicBinding
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.preference.R
import javax.inject.Inject

class FoodPreferenceActivity : BaseActivity() {
    private lateinit var binding: FoodTopicBinding
    /**
     * Read by the lazy viewModel, so inject() must have run before the view model is first
     * touched.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    companion object {
        /**
         * setGuestMode reads this flag back under the same "IS_GUEST_MODE" key, so both keys must
         * match.
         */
        fun newIntent(context: Context, isGuestMode: Boolean): Intent {
            return Intent(context, FoodPreferenceActivity::class.java).apply {
                putExtra("IS_GUEST_MODE", isGuestMode)
            }
        }
    }

    /**
     * Item taps go to clickFoodPreference and image failures go to onLoadImageFailed.
     */
    private val foodAdapter by lazy {
        FoodPreferenceAdapter(callBack = { clickFoodPreference(it) }, onLoadImageFailed = { onLoadImageFailed(it) })
    }

    private val viewModel: FoodSearchViewModel by lazy {
        ViewModelProvider(this, factory)[FoodSearchViewModel::class.java]
    }

    private val appFacade: IntentFactory by lazyComponent(IntentFactory)

    private fun sendSurveyEvent(
        eventName: String
    ) {
        // The array is spread into the vararg parameters, so all three params go out with the one
        // event.
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_survey_screen))
            )
        )
    }

    private fun setupRecyclerView(){
        binding.foodList.apply {
            adapter = foodAdapter
            // The list is given a 3-span grid spacing of 14 dp, converted to pixels.
            addItemDecoration(GridSpacingDecoration(3, DisplayUtils.dpToPx(14), false))
        }
    }

    private fun setGuestMode() {
        // A missing intent, missing extras or missing key each give false.
        val isGuestMode = intent?.extras?.getBoolean("IS_GUEST_MODE") ?: false
        // Guest mode is passed only as navigateOnSuccess, and the view model decides what that
        // changes.
        viewModel.navigateOnSuccess = isGuestMode
    }

    private fun observeViewModel(){
        viewModel.loadingState.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.errorDialog.observe(this) {
            showErrorDialog(it)
        }
        viewModel.results.observe(this) {
            foodAdapter.submitList(it)
        }
        // A true value from emptyState sets the binding's expanded state.
        viewModel.emptyState.observe(this){
            binding.setExpanded(it)
        }
        viewModel.dismissEvent.observe(this) {
            // Both exit events clear isShouldOpenFoodPreference. Dismiss opens createCartIntent
            // and back opens createCallIntent.
            preferencesHelper.isShouldOpenFoodPreference = false
            startActivity(appFacade.createCartIntent())
            finish()
        }
        viewModel.backEvent.observe(this) {
            preferencesHelper.isShouldOpenFoodPreference = false
            startActivity(appFacade.createCallIntent())
            finish()
        }
    }

    private fun setupButtons(){
        binding.skipText.setOnClickDebounced {
            sendSurveyEvent("food_survey_skip_click")
            // Skip submits with true, while the action button below submits with false.
            viewModel.submitSearch(true)
        }
        binding.actionButton.setOnClickDebounced {
            // cate_selected is the count at the moment of the tap, so three toggled-on items log
            // 3.
            sendFirebaseEventAndParam(
                AnalyticsEvent("registration_preference_submit"),
                *arrayOf(AnalyticsKeyValueParam("cate_selected", viewModel.selectedIds.size))
            )
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_survey_answer_click"),
                *arrayOf(
                    AnalyticsKeyValueParam("preference_ids",viewModel.selectedIds.toString()),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Food"),
                    AnalyticsKeyValueParam("screen_name", getString(R.string.food_survey_screen))
                )
            )
            viewModel.submitSearch(false)
        }
    }

    private fun clickFoodPreference(preference: PreferenceDisplay){
        // The item's own isSelected decides whether its id is added or removed. updateEmptyState
        // then re-checks the selection.
        if (preference.isSelected) {
            viewModel.selectedIds.add(preference.preferenceId)
        } else {
            viewModel.selectedIds.remove(preference.preferenceId)
        }
        viewModel.updateEmptyState()
    }

    private fun loadResults(){
        viewModel.loadResults()
    }

    private fun onLoadImageFailed(preferenceId: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("preference_category_load_image_fail"),
            *arrayOf(AnalyticsKeyValueParam("preferenceId",preferenceId))
        )
        // After the failure is logged, the view model is asked to navigate on.
        viewModel.navigate()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() = Unit

    /**
     * Builds the preference component on top of the activity component and injects the fields into
     * this activity.
     */
    override fun inject() {
        DaggerFoodPreferenceComponent.builder()
            .setDependencies(activityComponent())
            .build()
            .injectFoodPreference(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_preference)
        binding.lifecycleOwner = this
    }

    /**
     * Setup runs here rather than in onCreate, after the binding exists. The observers are
     * attached before loadResults so they catch its updates.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setGuestMode()
        observeViewModel()
        setupRecyclerView()
        setupButtons()
        loadResults()
        sendSurveyEvent("food_survey_landing_view")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, unlike the landing event sent once from
        // onPostCreate.
        sendFirebaseEvent(AnalyticsEvent("registration_preference"))
    }
}
