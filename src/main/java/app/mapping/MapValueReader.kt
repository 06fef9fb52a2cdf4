/*
 * Gives subclasses typed reads from a String-to-Any map, falling back to 0.0, false or an empty
 * string when the key is absent.
 */
package app.mapping

import app.util2.invokeIf
import javax.inject.Inject

open class MapValueReader @Inject constructor() {

  protected fun getNumber(map: Map<String, Any>, key: String): Number =
    invokeIf(map.containsKey(key)) {
      // A present value is returned as its own Number type, so an Int stays an Int; only a missing
      // key yields the Double 0.0.
      map[key] as Number
    } ?: 0.0

  protected fun getDouble(map: Map<String, Any>, key: String): Double =
    invokeIf(map.containsKey(key)) {
      (map[key] as Number).toDouble()
    } ?: 0.0

  protected fun getBoolean(map: Map<String, Any>, key: String): Boolean =
    invokeIf(map.containsKey(key)) {
      map[key] as Boolean
    } ?: false

  protected fun getString(map: Map<String, Any>, key: String): String =
    invokeIf(map.containsKey(key)) {
      // Any present value is turned into text with toString, so a number 5 reads as "5".
      map[key].toString()
    } ?: ""
}
