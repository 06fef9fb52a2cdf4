package app.settings3

import app.settings.Setting
import settings.SettingRequest
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reactive settings access: a Single for reading, a Completable for sending updates.
 */
interface SettingRepository {
    fun getSettings(): Single<Setting>
    fun updateSetting(request: SettingRequest): Completable
}
