package settingapi

/** The notification-settings endpoints' Retrofit interface, which the settings module provides under this name. */
typealias SettingApi = notification.SettingRepository
