/*
 * Holds a nullable capsule name that starts with a non-null default.
 */
package capsule

data class CapsuleData(
    var name: String? = ""
)
