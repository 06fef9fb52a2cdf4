/*
 * Builds each factory's component on one thread while other callers for the same factory wait. The
 * first caller puts a PendingComponent in the accessor's slot, runs the build and hands the Result
 * to the waiters, who get the value or rethrow its failure.
 */
package app.component

import android.content.Context
import android.os.StrictMode
import com.linecorp.lich.component.ComponentFactory
import java.util.concurrent.CountDownLatch

internal class DefaultComponentProvider : ComponentProvider {

    override fun initialize(accessor: ComponentAccessor) {
        // Do nothing
    }

    override fun <T : Any> resolve(context: Context, factory: ComponentFactory<T>): T {
        val accessor = ComponentFactory.a_3
        var cached = accessor.c(factory)
        when (cached) {
            null -> {
                val pending = PendingComponent()
                // Claim the slot for this factory, or use what another thread has put there
                while (true) {
                    // False means another thread got there first. The loop re-reads, then returns
                    // that value or waits on it, and tries again if the slot was emptied
                    // meanwhile.
                    if (accessor.a(factory, null, pending)) {
                        break
                    }
                    cached = accessor.c(factory)
                    if (cached != null) {
                        @Suppress("UNCHECKED_CAST")
                        return if (cached is PendingComponent) {
                            cached.await()
                        } else {
                            cached as T
                        }
                    }
                }

                // runCatching keeps the exception so that waiters receive the same failure instead
                // of blocking on the latch forever.
                val result = runCatching {
                    accessor.b(factory, context.applicationContext)
                }
                pending.complete(result)
                // On failure the slot is cleared so that a later call can retry
                accessor.d(factory, result.getOrNull())
                return result.getOrThrow()
            }

            is PendingComponent -> {
                @Suppress("UNCHECKED_CAST")
                return cached.await() as T
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }
        }
    }

    override val loadPriority: Int
        get() = 0

    /**
     * One-shot handoff: complete is called once, and await blocks until then. Writing result
     * before countDown makes it visible to threads that return from await.
     */
    private class PendingComponent {
        private val latch = CountDownLatch(1)
        private var result: Result<Any?>? = null

        fun complete(value: Result<Any?>) {
            result = value
            latch.countDown()
        }

        fun <T : Any> await(): T {
            StrictMode.noteSlowCall("Waiting for component creation.")
            this.latch.await()
            @Suppress("UNCHECKED_CAST")
            return this.result!!.getOrThrow() as T
        }
    }
}
