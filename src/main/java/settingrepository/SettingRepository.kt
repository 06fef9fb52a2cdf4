package settingrepository

/** The settings module's name for the settings repository (app.settings3). */
typealias SettingRepository = app.settings3.SettingRepository
