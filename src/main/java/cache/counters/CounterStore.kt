/*
 * Holds a private ConcurrentHashMap from String keys to Int counters, typed as MutableMap.
 */
package cache.counters

import java.util.concurrent.ConcurrentHashMap

class CounterStore {
    private val counters: MutableMap<String, Int> = ConcurrentHashMap<String, Int>()
}
