/*
 * Lets a caller load transaction detail and history through two injected use cases, handing each
 * result or error to the caller's callbacks.
 */
package feature.transaction

import app.menudetails.MenuDetailsUseCase
import app.menudetails.MenuListUseCase
import app.transaction.TransactionHistory
import app.transaction.detail.TransactionDetail
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import transaction.TransactionDetailRequest
import transaction.TransactionHistoryRequest

class TransactionPresenter @Inject constructor(private val getTransactionHistoryUseCase: MenuListUseCase,
                                               private val getTransactionDetailUseCase: MenuDetailsUseCase) : DisposableHolder() {

    fun loadDetail(request: TransactionDetailRequest?, onSuccess: (TransactionDetail) -> Unit, onError: (Throwable) -> Unit) {
        // A fresh CompositeDisposable is made on every call, so this subscription is not kept in
        // one shared container. The nullable request is wrapped in the params unchanged.
        getTransactionDetailUseCase.execute(onSuccess, onError, MenuDetailsUseCase.MenuDetailsParams(request), CompositeDisposable())
    }

    fun loadHistory(request: TransactionHistoryRequest?, onSuccess: (TransactionHistory) -> Unit, onError: (Throwable) -> Unit) {
        // History goes through MenuListUseCase, again with a new CompositeDisposable and the
        // request wrapped as is.
        getTransactionHistoryUseCase.execute(onSuccess, onError, MenuListUseCase.MenuListParams(request), CompositeDisposable())
    }

}
