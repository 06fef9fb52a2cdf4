/*
 * Runs a read request for a message through ReadUseCase and reports the outcome through the given
 * callbacks.
 */
package app.consent.inquiry

import app.message2.ReadMessage
import app.mvp.DisposableHolder
import app.notification.usecase.DeleteUseCase
import app.notification.usecase.InquiryUseCase
import app.notification.usecase.ReadUseCase
import disposable.DisposableBag
import inquiry.InquiryRequest2
import javax.inject.Inject

class ConsentInquiryPresenter @Inject constructor(private val inquiryUseCase: InquiryUseCase,
                                                  private val deleteUseCase: DeleteUseCase,
                                                  private val readUseCase: ReadUseCase)
    : DisposableHolder() {

    fun inquire(request: InquiryRequest2, onSuccess: (ReadMessage) -> Unit, onError: (Throwable) -> Unit) {
        // Each call wraps the request in ReadParams and passes both callbacks together with a
        // DisposableBag created for that call.
        val paramsUseCase = ReadUseCase.ReadParams(request)
        return readUseCase.execute(onSuccess, onError, paramsUseCase, DisposableBag())
    }

}
