package app.viewmodel2

/**
 * Subclasses decide how get2 reads extrasMap.
 */
abstract class ViewModelExtras {

    /**
     * A map of ViewModelExtras's elements.
     */
    val extrasMap: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    /**
     * A key use in [ViewModelExtras] to separate the different types of extras.
     */
    interface ExtrasKey<T>

    /**
     * Returns the for this key, or `null` if no mapping of
     * the desired type exists for the given key or a `null` value is
     * explicitly associated with the key.
     *
     * @return The value for the key, or `null` if no mapping of the
     * desired type exists for the given key or a `null` value
     * is explicitly associated with the key.
     */
    abstract fun <T> get2(key: ExtrasKey<T>): T?

    /**
     * Default implementation of [ViewModelExtras] that does not contain any elements.
     */
    object EmptyExtras : ViewModelExtras() {
        // Returns null for every key, even if entries were put into the public extrasMap of this
        // shared object.
        override fun <T> get2(key: ExtrasKey<T>): T? {
            return null
        }
    }
}
