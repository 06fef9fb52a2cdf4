package app.components

import android.content.Context
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * An event logger component, loaded through [ServiceLoader].
 */
interface EventLogger {
    /**
     * 发送事件日志.
     * 
     * Logs an event with the specified parameters.
     *
     * @param action The name of the event.
     * @param params An optional list of parameters to be included with the event.
     */
    fun logEvent(action: String, vararg params: Pair<String, String>)

    companion object EventLoggerLoader : ComponentFactory<EventLogger>() {

        override fun createComponent(context: Context): EventLogger {

            // Implementations are found only through ServiceLoader, so each must be listed under
            // META-INF/services for EventLogger.
            return loadServiceLoaderComponent(context, EventLoggerCandidates())
        }

        class EventLoggerCandidates : Sequence<EventLogger> {
            override fun iterator(): Iterator<EventLogger> {
                // Every iteration calls ServiceLoader.load again, so providers are rescanned
                // rather than cached, using EventLogger's own class loader.
                return ServiceLoader.load(EventLogger::class.java, EventLogger::class.java.classLoader).iterator()
            }
        }
    }
}
