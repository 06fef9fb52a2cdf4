/*
 * Exposes one call that runs the injected BankRepository's execute without parameters, passing the
 * Boolean flag to onSuccess and any failure to onError.
 */
package app.consent3

import app.bank.BankRepository
import app.core.usecase.UseCase
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class ConsentAllowFlagViewModel @Inject constructor(private val getConsentAllowFlagUseCase: BankRepository) : DisposableHolder() {
    fun fetchConsentAllowFlag(onSuccess: ((Boolean) -> Unit), onError: ((Throwable) -> Unit)) {
        // UseCase.NoParams() marks that this lookup takes no input.
        getConsentAllowFlagUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())
    }

}
