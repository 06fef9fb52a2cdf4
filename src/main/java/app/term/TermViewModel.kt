/*
 * Requests a TermAndCondition for a term id through the injected ReactiveUseCase and hands the
 * result or error to the caller's callbacks.
 */
package app.term

import execution.ExecutionContext
import app.mvp.DisposableHolder
import app.terms3.TermAndCondition
import app.usecase2.ReactiveUseCase
import app.usecase2.ReactiveUseCase.Params
import javax.inject.Inject

class TermViewModel @Inject constructor(private val termUseCase: ReactiveUseCase) : DisposableHolder() {

    fun fetchTerm(termId: String?, onSuccess: (TermAndCondition) -> Unit, onError: (Throwable) -> Unit) {
        // Each call builds a fresh ExecutionContext, and a null termId is passed through inside
        // Params unchanged.
        termUseCase.execute(onSuccess, onError, Params(termId), ExecutionContext())
    }
}
