/*
 * Connects a consent screen to loading and saving the consent list, converting between transfer
 * objects and ConsentListDisplay with ConsentListDisplayMapper. Results are not returned: each
 * request reports through the caller's onSuccess or onError lambdas and passes its own newly
 * created CompositeDisposable.
 */
package app.consent.viewmodel

import app.consent.display.ConsentInfoDisplay
import app.consent.mapper2.ConsentListDisplayMapper
import app.consent4.ConsentListDisplay
import app.mvp.DisposableHolder
import app.usecase3.UseCase
import app.usecase6.ExitUserUseCase
import app.usecase6.GetConsentListUseCase
import app.usecase6.UpdateConsentListUseCase
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

class ConsentListViewModel @Inject constructor(
    private val loadUseCase: GetConsentListUseCase,
    private val saveUseCase: UpdateConsentListUseCase,
    private val mapper: ConsentListDisplayMapper,
    private val clearUseCase: ExitUserUseCase
) : DisposableHolder() {

    fun loadConsentList(
        onSuccess: (ConsentListDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // transform runs toConsentListModel on the loaded result, so onSuccess receives a
        // ConsentListDisplay.
        loadUseCase.executeWithTransform(
            onSuccess, onError,
            UseCase.NoParams(),
            transform = { mapper.toConsentListModel(it) },
            compositeDisposable = CompositeDisposable()
        )
    }

    fun saveConsentList(
        consentListDisplay: ConsentListDisplay,
        onSuccess: (ConsentListDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The display is converted to a DTO for the request, while transform ignores the response
        // and hands onSuccess the same consentListDisplay the caller passed in.
        saveUseCase.executeWithTransform(
            onSuccess, onError,
            UpdateConsentListUseCase.ConsentListParams(mapper.toConsentListDto(consentListDisplay)),
            transform = { consentListDisplay },
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * Only maps, with no request: it turns the display into a list of ConsentInfoDisplay items.
     */
    fun buildConsentItems(consentListDisplay: ConsentListDisplay): ArrayList<ConsentInfoDisplay> {
        return mapper.toDisplayList(consentListDisplay)
    }
}
