/*
 * Turns a coroutine Flow into a reactive-streams Publisher, then wraps that Publisher as an
 * rxcore.Flow.
 */
package app.reactive

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asPublisher

fun <T : Any> Flow<T>.asPublisher(context: CoroutineContext = EmptyCoroutineContext): rxcore.Flow<T> {
  return rxcore.Flow.fromPublisher(this.asPublisher(context))
}
