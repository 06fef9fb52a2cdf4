package util

open class ThreadSafeLazy<T,A>(private val constructor: (A) -> T) {
    /**
     * Volatile lets the unlocked read in get see a value written by another thread inside the
     * lock.
     */
    @Volatile
    private var value: T? = null
    private var secondaryConstructor: ((A) -> T)? = null

    // Falls back to the constructor when there is no secondary creator or it yields null
    private fun create(obj: A): T {
        val secondaryCreator = secondaryConstructor
        return (secondaryCreator?.invoke(obj) ?: constructor(obj)).apply {
            value = this
        }
    }

    /**
     * Double-checked: the second read inside synchronized stops two threads from both calling
     * create. Once a value is cached, later obj arguments are ignored.
     */
    fun getInstance(obj: A): T = value ?: synchronized(this) {
        value ?: create(obj)
    }
}
