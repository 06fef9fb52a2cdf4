package feedback

/**
 * The settings module's other name for the notification-settings Retrofit interface (Dagger's output for the
 * settings component feeds the settings repository from it).
 */
typealias FeedbackApi = notification.SettingRepository
