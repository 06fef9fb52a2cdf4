/*
 * Lets the user pick mart preferences: loadItems fetches them and maps them into results, addId
 * and removeId maintain the selected ids, and checkout submits the selection. A failed load and
 * either checkout outcome both fire backEvent, so the screen closes.
 */
package app.rating.factory

import androidx.lifecycle.MutableLiveData
import app.common.enums.BannerType
import app.preference.PreferenceRequest
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import controller.RatingPresenter
import preference.PreferenceDisplay
import rating.mapper.RatingItemListMapper
import th.co.selrira.common.errors.ErrorMessageMapper
import javax.inject.Inject

class CartViewModel @Inject constructor(
    private val controller: RatingPresenter,
    private val mapper: RatingItemListMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    val results = MutableLiveData<List<PreferenceDisplay>>()
    val backEvent = EventLiveData<Unit>()
    val selectedIds = MutableLiveData(mutableListOf<String>())
    val loading = MutableLiveData(false)

    fun addId(id: String) {
        // The list is changed in place and the same instance is posted, so a second call made
        // before the post lands still sees the earlier change.
        selectedIds.postValue(selectedIds.value?.apply { add(id) })
    }

    fun removeId(id: String) {
        selectedIds.postValue(selectedIds.value?.apply { remove(id) })
    }

    fun loadItems() {

        // loading is the reverse of loadingState here: it becomes true only once a load has
        // succeeded.
        loadingState.value = true
        loading.value = false

        controller.loadMartPreferences(onSuccess = {
            loadingState.value = false
            loading.value = true
            results.value = mapper.map(it.preferences)
        }, onError = {
            loadingState.value = false
            backEvent.call()
        },
        )
    }

    fun checkout() {

        loadingState.value = true

        val request = PreferenceRequest(
            preferenceId = selectedIds.value,
            service = BannerType.MART.name,
            skipFlag = false
        )

        // Success and failure are handled alike, so a failed submit shows no error dialog.
        controller.submit(request, onSuccess = {
            loadingState.value = false
            backEvent.call()
        }, onError = {
            loadingState.value = false
            backEvent.call()
        })
    }

    override fun onCleared() {
        super.onCleared()
        controller.clear()
    }

}
