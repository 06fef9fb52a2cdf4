/*
 * Runs three use cases against one shared CompositeDisposable. Two of them load preference
 * categories and take no parameters; the submit wraps the request in ItemDetailParams. Callers
 * pass success and error callbacks, and clear drops every subscription that is still running.
 */
package controller

import app.core.usecase.UseCase
import app.feature.items.FetchItemUseCase
import app.feature.items.ItemDetailUseCase
import app.feature.items.RefreshItemUseCase
import app.preference.PreferenceRequest
import io.reactivex.disposables.CompositeDisposable
import preference.PreferenceList
import javax.inject.Inject

/**
 * The preference screens' controller (what FoodSearchViewModel and CartViewModel call it): loads the
 * food and the mart preference categories and sends the customer's choice.
 */
class RatingPresenter @Inject constructor(
    private val fetchFoodPreferences: FetchItemUseCase,
    private val fetchMartPreferences: RefreshItemUseCase,
    private val submitPreferences: ItemDetailUseCase
) {
    /**
     * All three calls share this container, so clear stops loads and submits alike.
     */
    private val disposables = CompositeDisposable()

    fun loadPreferences(onSuccess: (PreferenceList) -> Unit, onError: (Throwable) -> Unit) =
        fetchFoodPreferences.execute(onSuccess, onError, UseCase.NoParams(), disposables)

    fun loadMartPreferences(onSuccess: (PreferenceList) -> Unit, onError: (Throwable) -> Unit) =
        fetchMartPreferences.execute(onSuccess, onError, UseCase.NoParams(), disposables)

    fun submit(request: PreferenceRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        submitPreferences.execute(onSuccess, onError, ItemDetailUseCase.ItemDetailParams(request), disposables)

    /**
     * clear, unlike dispose, leaves the container usable, so loads can start again afterwards.
     */
    fun clear() = disposables.clear()
}
