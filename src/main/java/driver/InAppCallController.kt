/*
 * Sends in-app call data to the backend: audio uploads, call history updates, and driver profile
 * reads and writes. The companion's apiConfig must be set before construction, because init builds
 * an InAppCallModule from it. Four use cases then share that module's repository and the io and
 * main-thread schedulers. Each public method wraps its arguments in the matching params type, runs
 * one use case and reports through the onComplete and onError callbacks. create and reinitialize
 * store the config and then get the instance through ThreadSafeLazy.
 */
package driver

import android.content.Context
import app.usecase.CreateOrderUseCase
import app.usecase.DownloadFileUseCase
import app.usecase.FetchOrderUseCase
import app.usecase.UpdateOrderUseCase
import data.model.ApiConfig
import data.model.DriverProfile
import data.model.HistoryCallRequest
import calneria.InAppCallModule
import java.io.File
import scheduling.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import util.ThreadSafeLazy
import utils.RetryPolicy

class InAppCallController(private val context: Context) {

    /**
     * All five are set in initUseCases, so reinitialize replaces every one of them together; they
     * are private and only read by the public methods after init has run.
     */
    private lateinit var clientService: InAppCallModule
    private lateinit var postAudioRecordOfCallUseCase: DownloadFileUseCase
    private lateinit var putHistoryUseCase: UpdateOrderUseCase
    private lateinit var postDriverProfileUseCase: CreateOrderUseCase
    private lateinit var getDriverProfileUseCase: FetchOrderUseCase

    init {
        initUseCases()
    }

    private fun initUseCases() {
        // This reads the companion's lateinit apiConfig; if neither create nor reinitialize has
        // set it, this throws UninitializedPropertyAccessException and the constructor fails.
        clientService = InAppCallModule.create(context, apiConfig)
        postAudioRecordOfCallUseCase = DownloadFileUseCase(
                clientService.providesInAppCallRepository,
                SchedulerProvider.getIo().getScheduler(),
                SchedulerProvider.getMainThread().getScheduler()
        )
        putHistoryUseCase = UpdateOrderUseCase(
                clientService.providesInAppCallRepository,
                SchedulerProvider.getIo().getScheduler(),
                SchedulerProvider.getMainThread().getScheduler()
        )
        postDriverProfileUseCase = CreateOrderUseCase(
                clientService.providesInAppCallRepository,
                SchedulerProvider.getIo().getScheduler(),
                SchedulerProvider.getMainThread().getScheduler()
        )
        getDriverProfileUseCase = FetchOrderUseCase(
                clientService.providesInAppCallRepository,
                SchedulerProvider.getIo().getScheduler(),
                SchedulerProvider.getMainThread().getScheduler()
        )
    }

    /**
     * Each call passes a new CompositeDisposable that the controller keeps no reference to, so
     * nothing in this class cancels a request once it has started.
     */
    fun getDriverProfile(orderId: String, onComplete: (DriverProfile) -> Unit, onError: (Throwable) -> Unit) {
        val params = FetchOrderUseCase.FetchOrderParams(orderId)
        getDriverProfileUseCase.execute(
                onComplete = onComplete,
                onError = onError,
                params = params,
                compositeDisposables = CompositeDisposable()
        )
    }

    /**
     * This is the only method that uses executeWithRetry, handing over the caller's RetryPolicy
     * along with the file and its checkSum.
     */
    fun postAudioRecordOfCall(file: File, checkSum: String, onComplete: () -> Unit,
                              onError: (Throwable) -> Unit, retryWithDelay: RetryPolicy) {
        val params = DownloadFileUseCase.DownloadParams(file, checkSum)
        postAudioRecordOfCallUseCase.executeWithRetry(
                onComplete = onComplete,
                onError = onError,
                params = params,
                retry = retryWithDelay,
                compositeDisposables = CompositeDisposable()
        )
    }

    fun postDriverProfile(
            request: DriverProfile,
            onComplete: () -> Unit,
            onError: (Throwable) -> Unit
    ) {
        postDriverProfileUseCase.execute(
                onComplete = onComplete,
                onError = onError,
                params = CreateOrderUseCase.CreateOrderParams(request),
                compositeDisposables = CompositeDisposable()
        )
    }

    fun putHistory(
            request: HistoryCallRequest,
            onComplete: () -> Unit,
            onError: (Throwable) -> Unit
    ) {
        putHistoryUseCase.execute(
                onComplete = onComplete,
                onError = onError,
                params = UpdateOrderUseCase.UpdateOrderParams(request),
                compositeDisposables = CompositeDisposable()
        )
    }

    companion object : ThreadSafeLazy<InAppCallController, Context>(
        ::InAppCallController
    ) {
        lateinit var apiConfig: ApiConfig

        /**
         * The new config reaches the use cases only when this call constructs the instance,
         * because nothing here rebuilds an instance that already exists.
         */
        fun create(context: Context, apiConfig: ApiConfig): InAppCallController {
            this.apiConfig = apiConfig
            return this.getInstance(context)
        }

        // Swaps the config and rebuilds the use cases of the existing instance
        fun reinitialize(context: Context, apiConfig: ApiConfig): InAppCallController {
            // The config is stored before get, so a first-time instance is built with it, as in
            // create. An existing instance is then rebuilt with the new config.
            this.apiConfig = apiConfig
            val controller = this.getInstance(context)
            // If the getInstance call above has just built the instance, init has already run
            // initUseCases with this same config, so the use cases are built twice.
            controller.initUseCases()
            return controller
        }
    }
}
