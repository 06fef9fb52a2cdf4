/*
 * Shows food preferences for the user to pick, then submits the picks or a skip. Callers edit
 * selectedIds directly and call updateEmptyState to refresh emptyState. A failed load and a
 * successful submit both end in navigate, which fires backEvent when navigateOnSuccess is set and
 * dismissEvent otherwise; a failed submit instead shows an error dialog that navigates back. All
 * LiveData writes use setValue, so calls must come from the main thread.
 */
package app.rating.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.enums.BannerType
import app.logging.Logger2
import app.preference.PreferenceRequest
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import controller.RatingPresenter
import preference.PreferenceDisplay
import rating.mapper.RatingItemListMapper
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import javax.inject.Inject

class FoodSearchViewModel @Inject constructor(
    private val controller: RatingPresenter,
    private val mapper: RatingItemListMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    private val resultsLazy = lazy { MutableLiveData<List<PreferenceDisplay>>() }
    private val flagLazy = lazy { MutableLiveData<Boolean>() }

    /**
     * Kept as MutableLiveData so this class can write to it, while results exposes it read-only;
     * resultsLazy must stay declared above this line.
     */
    private val resultsLiveData = createResults()
    val results: LiveData<List<PreferenceDisplay>> get() = resultsLiveData

    val emptyState: LiveData<Boolean> = createEmptyState()
    val backEvent = EventLiveData<Unit>()
    val dismissEvent = EventLiveData<Unit>()

    val selectedIds = mutableListOf<String>()

    var navigateOnSuccess = false

    fun loadResults() {
        loadingState.value = true
        controller.loadPreferences(onSuccess = {
            loadingState.value = false
            resultsLiveData.value = mapper.map(it.preferences)
        }, onError = {
            loadingState.value = false
            navigate()
            Logger2.logError(it)
        },
        )
    }

    fun navigate() {
        if (navigateOnSuccess) backEvent.call() else dismissEvent.call()
    }

    fun submitSearch(skip: Boolean) {

        loadingState.value = true

        // A skip sends no ids and sets skipFlag to true; otherwise the live selectedIds list
        // itself is sent.
        val request = PreferenceRequest(
            preferenceId = if (skip) null else selectedIds,
            service = BannerType.FOOD.name,
            skipFlag = skip
        )

        controller.submit(request, onSuccess = {
            loadingState.value = false
            navigate()
        }, onError = {
            loadingState.value = false
            errorDialog.value = errorDisplayMapper.mapErrorWithAction(it, ErrorButton.ButtonAction.NAVIGATE_BACK)
            Logger2.logError(it)
        })
    }


    private fun createResults() = resultsLazy.value

    private fun createEmptyState() = flagLazy.value

    fun updateEmptyState() {
        // True once at least one id is selected, false while the list is empty.
        createEmptyState().value = selectedIds.isNotEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        controller.clear()
    }
}
