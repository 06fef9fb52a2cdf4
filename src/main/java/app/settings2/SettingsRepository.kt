/*
 * Exposes settings read and update calls as `Single` streams, passing each request straight to the
 * injected `SettingRepository` without changing it.
 */
package app.settings2

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.settings.SettingEntity
import notification.SettingRepository
import io.reactivex.Single
import settings.SettingRequest
import javax.inject.Inject

/**
 * Repository for settings that delegates reads and writes to [SettingRepository].
 */
class SettingsRepository @Inject constructor(
    private val settingService: SettingRepository
) {

    fun observeSettings(): Single<DataHolder<SettingEntity>> {
        return settingService.getSettings()
    }

    fun saveSettings(request: SettingRequest): Single<BaseEntity?> {
        return settingService.updateSettings(request)
    }
}
