package app.controller

import app.inquiry3.Inquiry
import app.notification.DismissRequest
import app.notification.InquiryRequest
import app.notification.ReadRequest
import disposables.DisposableHolder
import feature.request3.PaymentRequestUseCase
import feature.request3.ReceiptRequestUseCase
import feature.request3.TransferRequestUseCase
import message.Delete
import message.read.ReadMessage
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

/** The inbox's calls for InquiryPresenter: load a page of messages, mark one read, dismiss one. */
class InquiryController @Inject constructor(
    private val inquiryUseCase: TransferRequestUseCase,
    private val readUseCase: ReceiptRequestUseCase,
    private val dismissUseCase: PaymentRequestUseCase,
) : DisposableHolder() {

    private val requests = CompositeDisposable()

    fun loadInquiry(request: InquiryRequest, onSuccess: (Inquiry) -> Unit, onError: (Throwable) -> Unit) =
        inquiryUseCase.execute(onSuccess, onError, TransferRequestUseCase.TransferRequestParams(request), requests)

    fun markAsRead(request: ReadRequest, onSuccess: (ReadMessage) -> Unit, onError: (Throwable) -> Unit) =
        readUseCase.execute(onSuccess, onError, ReceiptRequestUseCase.ReceiptRequestParams(request), requests)

    fun dismissMessage(request: DismissRequest, onSuccess: (Delete) -> Unit, onError: (Throwable) -> Unit) =
        dismissUseCase.execute(onSuccess, onError, PaymentRequestUseCase.PaymentRequestParams(request), requests)

    override fun disposeAll() {
        requests.clear()
        super.disposeAll()
    }
}
