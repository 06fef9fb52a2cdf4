/*
 * Loads consent items through ServiceListUseCase, turns them into ConsentInfoDisplay items with
 * ConsentDisplayMapper, and hands either the list or the error to the caller's callbacks.
 */
package consent5

import app.consent.display.ConsentInfoDisplay
import app.consent.mapper3.ConsentDisplayMapper
import app.mvp.DisposableHolder
import app.schedule.ServiceListUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class MyConsentPresenter @Inject constructor(
  private val myConsentUseCase: ServiceListUseCase,
  private val myConsentDisplayMapper: ConsentDisplayMapper
) : DisposableHolder() {

  fun loadConsents(
    onSuccess: (ArrayList<ConsentInfoDisplay>) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    // The use case takes no parameters, and each call passes its own new CompositeDisposable.
    return myConsentUseCase.executeWithTransform(
        onSuccess,
        onError,
        params = UseCase.NoParams(),
        transform = { myConsentDisplayMapper.mapItems(it) },
        compositeDisposable = CompositeDisposable()
    )
  }

}
