package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Base class of the handler-backed dispatchers that also support delays.
 */
@OptIn(InternalCoroutinesApi::class)
internal sealed class DelayedDispatcher : CoroutineDispatcher(), Delay
