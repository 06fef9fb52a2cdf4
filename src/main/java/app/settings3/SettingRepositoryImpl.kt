package app.settings3

import app.settings.Setting
import app.settings.SettingEntityMapper
import app.settings2.SettingsRepository
import settings.SettingRequest
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Adapts SettingsRepository to SettingRepository: reads unwrap the response's data and map it to a
 * Setting, while writes discard the saved response.
 */
class SettingRepositoryImpl @Inject constructor(
        private val settingApi: SettingsRepository,
        private val settingEntityMapper: SettingEntityMapper) : SettingRepository {

    override fun getSettings(): Single<Setting> {
        return settingApi.observeSettings()
                .map { it.data }
                .map { settingEntityMapper.toSetting(it) }
    }

    override fun updateSetting(request: SettingRequest): Completable {
        // fromSingle completes on success and drops the value, while errors pass through.
        // saveSettings is invoked as soon as this method runs, not on subscribe.
        return Completable
                .fromSingle(settingApi.saveSettings(request))
    }
}
