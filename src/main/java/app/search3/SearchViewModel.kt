/*
 * Exposes three search operations to callers that pass success and error lambdas, delegating each
 * one to a separate use case. Each lambda is forwarded untouched, so the use case decides which
 * thread invokes it. The CompositeDisposable handed to the use case is created inside the call and
 * is not kept in a field.
 */
package app.search3

import app.search.SearchHome
import app.searchhistory.SearchHistory
import disposables.DisposableHolder
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import io.reactivex.disposables.CompositeDisposable
import searchusecase.SearchHistoryUseCase
import searchusecase.SearchHomeUseCase
import searchusecase.UpdateHistoryUseCase
import javax.inject.Inject

/**
 * Each method wraps its request in that use case's Params and runs it with a new CompositeDisposable instance per
 * call.
 */
class SearchViewModel @Inject constructor(
    private val searchHistoryUseCase: SearchHistoryUseCase,
    private val searchHomeUseCase: SearchHomeUseCase,
    private val updateHistoryUseCase: UpdateHistoryUseCase
) : DisposableHolder() {

    /**
     * Looks up search history for the given service string and passes the resulting SearchHistory
     * to onSuccess.
     */
    fun searchHistory(
        service: String, onSuccess: (SearchHistory) -> Unit, onError: (Throwable) -> Unit
    ) {
        val params = SearchHistoryUseCase.Params(service)
        searchHistoryUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }

    fun searchHome(
        request: SearchRequest, onSuccess: (SearchHome) -> Unit, onError: (Throwable) -> Unit
    ) {
        val params = SearchHomeUseCase.Params(request)
        searchHomeUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }

    /**
     * onSuccess takes no argument, so the caller learns only that logging the search completed and
     * receives no result.
     */
    fun updateHistory(
        request: SearchLogRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit
    ) {
        val params = UpdateHistoryUseCase.Params(request)
        updateHistoryUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }
}
