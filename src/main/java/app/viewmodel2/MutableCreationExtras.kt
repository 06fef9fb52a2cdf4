/*
 * Writable ViewModelExtras that starts with a copy of another instance's entries, lets set add or
 * replace entries, and reads them back with an unchecked cast.
 */
package app.viewmodel2

class MutableCreationExtras(initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras) :
    ViewModelExtras() {

    init {
        extrasMap.putAll(initialExtras.extrasMap)
    }

    override fun <T> get2(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extrasMap[key] as T?
    }

    operator fun <T> set(key: ExtrasKey<T>, t: T?) {
        extrasMap[key] = t
    }
}
