package controller

import app.rx.scheduler.SchedulerHolder
import app.settings.Setting
import app.settings3.SettingRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import settings.SettingRequest

/**
 * The settings screen's controller (absent from the tree; written from the settings presenter's calls):
 * reads and updates the customer's notification settings through the settings repository, off the main
 * thread, answering on the observer scheduler.
 */
class SettingController @Inject constructor(
    private val repository: SettingRepository,
    @Named("featureSubscriberOnIO") private val subscribeOn: SchedulerHolder,
    @Named("featureObserverOn") private val observeOn: SchedulerHolder
) {
    private val disposables = CompositeDisposable()

    fun fetchInquiry(onSuccess: (Setting) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(repository.getSettings().subscribeOn(subscribeOn.scheduler).observeOn(observeOn.scheduler)
            .subscribe(onSuccess, onError))
    }

    fun updateSetting(request: SettingRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(repository.updateSetting(request).subscribeOn(subscribeOn.scheduler).observeOn(observeOn.scheduler)
            .subscribe(onSuccess, onError))
    }

    fun dispose() = disposables.clear()
}
