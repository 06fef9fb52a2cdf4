package settingapi

/** The customer-profile endpoints' Retrofit interface (the settings screen changes the profile's language), which the settings module provides under this name. */
typealias SettingApi = historyservice.HistoryService
