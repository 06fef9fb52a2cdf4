package config

/** Whether the app writes its debug log lines (off, as in a release build). */
object DebugFlags {
    @JvmField var enabled: Boolean = false
}
