/*
 * Sends each of the inbox's three calls to its own injected use case. The request is wrapped in
 * that use case's params type, and the callbacks go along with it. Every call also passes the
 * disposables inherited from DisposableHolder, so all three share that one holder.
 */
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

/** The inbox's calls for InquiryPresenter: load a page of messages, mark one read, dismiss one. */
class InquiryController @Inject constructor(
    private val inquiryUseCase: TransferRequestUseCase,
    private val readUseCase: ReceiptRequestUseCase,
    private val dismissUseCase: PaymentRequestUseCase,
) : DisposableHolder() {

    /**
     * A page load runs through the injected TransferRequestUseCase, with the request wrapped in
     * TransferRequestParams; onSuccess gets the Inquiry.
     */
    fun loadInquiry(request: InquiryRequest, onSuccess: (Inquiry) -> Unit, onError: (Throwable) -> Unit) =
        inquiryUseCase.execute(onSuccess, onError, TransferRequestUseCase.TransferRequestParams(request), disposables)

    /**
     * Marking a message read runs through ReceiptRequestUseCase; onSuccess receives the
     * ReadMessage result.
     */
    fun markAsRead(request: ReadRequest, onSuccess: (ReadMessage) -> Unit, onError: (Throwable) -> Unit) =
        readUseCase.execute(onSuccess, onError, ReceiptRequestUseCase.ReceiptRequestParams(request), disposables)

    /**
     * Dismissing a message runs through PaymentRequestUseCase; onSuccess receives a
     * message.Delete.
     */
    fun dismissMessage(request: DismissRequest, onSuccess: (Delete) -> Unit, onError: (Throwable) -> Unit) =
        dismissUseCase.execute(onSuccess, onError, PaymentRequestUseCase.PaymentRequestParams(request), disposables)

}
