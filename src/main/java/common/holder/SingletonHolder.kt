/*
 * The private constructor leaves the companion's @JvmField instance, a static field from Java, as
 * the only one built here.
 */
package common.holder

class SingletonHolder private constructor() {
    companion object {
        @JvmField
        val instance = SingletonHolder()
    }

}
