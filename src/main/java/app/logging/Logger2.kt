package app.logging

class Logger2 {
    /** Destination for log calls. */
    abstract class Sink {
        private val tag: ThreadLocal<String> = ThreadLocal()

        /** Logs a verbose message.  */
        abstract fun verbose(
            message: String?,
            vararg args: Any,
        )

        /** Logs a debug message.  */
        abstract fun debug(
            message: String?,
            vararg args: Any,
        )

        /** Logs a throwable at verbose level.  */
        abstract fun verboseThrowable(t: Throwable?)

        /** Logs an information message.  */
        abstract fun info(
            message: String?,
            vararg args: Any,
        )

        /** Logs a warning message.  */
        abstract fun warn(
            message: String?,
            vararg args: Any,
        )

        /** Logs a throwable at error level.  */
        abstract fun error(t: Throwable?)

        /** Logs a throwable together with a message.  */
        abstract fun wtf(
            t: Throwable?,
            message: String?,
            vararg args: Any,
        )
    }

    /** Forwards every call to each sink in [treeSnapshot]. */
    companion object Broadcaster : Sink() {
        private val plantedTrees = ArrayList<Sink>()

        /** Snapshot of the planted sinks.  */
        @Volatile
        private var treeSnapshot = emptyArray<Sink>()

        @JvmStatic
        override fun verbose(
            message: String?,
            vararg args: Any,
        ) {
            // The spread operator passes the arguments on as varargs. Without it, they would
            // arrive as one nested array element.
            treeSnapshot.forEach { it.verbose(message, *args) }
        }

        @JvmStatic
        override fun debug(
            message: String?,
            vararg args: Any,
        ) {
            treeSnapshot.forEach { it.debug(message, *args) }
        }

        @JvmStatic
        override fun verboseThrowable(t: Throwable?) {
            treeSnapshot.forEach { it.verboseThrowable(t) }
        }

        @JvmStatic
        override fun info(
            message: String?,
            vararg args: Any,
        ) {
            treeSnapshot.forEach { it.info(message, *args) }
        }

        @JvmStatic
        override fun warn(
            message: String?,
            vararg args: Any,
        ) {
            treeSnapshot.forEach { it.warn(message, *args) }
        }

        @JvmStatic
        override fun error(t: Throwable?) {
            treeSnapshot.forEach { it.error(t) }
        }

        @JvmStatic
        override fun wtf(
            t: Throwable?,
            message: String?,
            vararg args: Any,
        ) {
            treeSnapshot.forEach { it.wtf(t, message, *args) }
        }

        /** Logs a throwable, with a message if one is given, as wtf does.  */
        @JvmStatic
        fun logError(t: Throwable?, message: String? = null) = wtf(t, message)

        /** Logs a message at error level, without a throwable. */
        @JvmStatic
        fun logError(message: String?) = wtf(null, message)

        /** Logs a caught throwable at error level. */
        @JvmStatic
        fun logException(t: Throwable?) = error(t)

        /** Logs a debug message (Logger2.log(...) and Logger2(...) are the same call). */
        @JvmStatic
        fun log(message: String?, vararg args: Any) = debug(message, *args)

        operator fun invoke(message: String?) = debug(message)

        /** Logs a message at error level, with the throwable if one is given (as logError does). */
        @JvmStatic
        fun e(message: String?, t: Throwable? = null) = wtf(t, message)

        @JvmStatic
        fun error(message: String?) = logError(message)

        /** Logs a failed call's throwable at error level. */
        @JvmStatic
        fun f(t: Throwable?) = error(t)

        /** Reports a caught throwable at error level. */
        @JvmStatic
        fun report(t: Throwable?) = error(t)

        /** Logs a throwable's message at warning level. */
        @JvmStatic
        fun warning(t: Throwable?) = warn(t?.message)
    }
}
