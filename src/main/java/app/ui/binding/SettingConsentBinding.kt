package app.ui.binding

/** SettingConsentActivity's layout is the same toolbar-and-container layout as MyManageConsentActivity's. */
typealias SettingConsentBinding = MyManageConsentBinding
