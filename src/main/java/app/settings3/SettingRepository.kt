package app.settings3

import app.settings.Setting
import settings.SettingRequest
import pg.Completable
import pg.Observable

/**
 * Settings arrive as a stream; updates report only completion or failure.
 */
interface SettingRepository {
    fun getSettings(): Observable<Setting>
    fun updateSetting(request: SettingRequest): Completable
}
