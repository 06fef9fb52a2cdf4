/*
 * Wraps RemoteStorage requests as use cases that subscribe on the io scheduler and deliver results
 * on the main scheduler. Each subscription goes into the caller's CompositeDisposable, so clearing
 * that container disposes pending requests. Subclasses of CallServiceUseCase supply only build,
 * which maps their params object to a Completable from the repository. FetchOrderUseCase follows
 * the same scheduler pattern on its own, because it hands a DriverProfile to its callback.
 */
package app.usecase

import app.storage.RemoteStorage
import data.model.DriverProfile
import data.model.HistoryCallRequest
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import utils.RetryPolicy
import java.io.File

/** Runs a call-service request on the io scheduler and reports on the main one. */
abstract class CallServiceUseCase<P>(
    protected val repository: RemoteStorage,
    private val io: Scheduler,
    private val main: Scheduler
) {
    /**
     * Each execute or executeWithRetry call asks for a new Completable from params, so two calls
     * subscribe to two separate chains.
     */
    protected abstract fun build(params: P): Completable

    /**
     * onComplete and onError both run on main. Disposing the container cancels the subscription
     * before either callback fires.
     */
    fun execute(onComplete: () -> Unit, onError: (Throwable) -> Unit, params: P, compositeDisposables: CompositeDisposable) {
        compositeDisposables.add(build(params).subscribeOn(io).observeOn(main).subscribe(onComplete, onError))
    }

    /**
     * retryWhen sits ahead of subscribeOn, so the policy's resubscriptions also run on io. onError
     * sees an error only once the policy stops retrying with one.
     */
    fun executeWithRetry(onComplete: () -> Unit, onError: (Throwable) -> Unit, params: P, retry: RetryPolicy, compositeDisposables: CompositeDisposable) {
        compositeDisposables.add(build(params).retryWhen(retry).subscribeOn(io).observeOn(main).subscribe(onComplete, onError))
    }
}

/** Uploads a call recording with its checksum. */
class DownloadFileUseCase(repository: RemoteStorage, io: Scheduler, main: Scheduler) :
    CallServiceUseCase<DownloadFileUseCase.DownloadParams>(repository, io, main) {
    class DownloadParams(val file: File, val checkSum: String)
    override fun build(params: DownloadParams): Completable = repository.uploadFile(params.file, params.checkSum)
}

/** Records a finished call in the call history. */
class UpdateOrderUseCase(repository: RemoteStorage, io: Scheduler, main: Scheduler) :
    CallServiceUseCase<UpdateOrderUseCase.UpdateOrderParams>(repository, io, main) {
    class UpdateOrderParams(val request: HistoryCallRequest)
    override fun build(params: UpdateOrderParams): Completable = repository.removeEntry(params.request)
}

/** Saves the driver's profile for an order's call. */
class CreateOrderUseCase(repository: RemoteStorage, io: Scheduler, main: Scheduler) :
    CallServiceUseCase<CreateOrderUseCase.CreateOrderParams>(repository, io, main) {
    class CreateOrderParams(val request: DriverProfile)
    override fun build(params: CreateOrderParams): Completable = repository.saveItem(params.request)
}

/** Reads the driver's profile for an order. */
class FetchOrderUseCase(
    private val repository: RemoteStorage,
    private val io: Scheduler,
    private val main: Scheduler
) {
    class FetchOrderParams(val orderId: String)

    /**
     * The fetched profile reaches onComplete on main. As with the other use cases, the
     * subscription lives in compositeDisposables.
     */
    fun execute(onComplete: (DriverProfile) -> Unit, onError: (Throwable) -> Unit, params: FetchOrderParams, compositeDisposables: CompositeDisposable) {
        compositeDisposables.add(repository.fetchByKey(params.orderId).subscribeOn(io).observeOn(main).subscribe(onComplete, onError))
    }
}
