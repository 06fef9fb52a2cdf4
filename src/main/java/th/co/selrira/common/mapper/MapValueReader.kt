package th.co.selrira.common.mapper

import util.ifTrueGet
import javax.inject.Inject

/** Typed value readers for raw maps. A missing key yields a default value. */
open class MapValueReader @Inject constructor() {

    /** Returns the `Int` value for [key], or `0` if absent. */
    protected fun getIntValue(map: Map<String, Any>, key: String): Int {
        // A present value that is not a Number makes the cast throw. toInt drops the fraction, so
        // 2.9 gives 2.
        return ifTrueGet(map.containsKey(key)) {
            (map[key] as Number).toInt()
        } ?: 0
    }

    protected fun getBooleanValue(map: Map<String, Any>, key: String): Boolean {
        // The value must already be a Boolean; the text "true" is not converted.
        return ifTrueGet(map.containsKey(key)) {
            map[key] as Boolean
        } ?: false
    }

    /** Returns `"null"` when the value is present-but-null. */
    protected fun getStringValue(map: Map<String, Any>, key: String): String {
        return ifTrueGet(map.containsKey(key)) {
            map[key].toString()
        } ?: ""
    }

    protected fun getDoubleValue(map: Map<String, Any>, key: String): Double {
        return ifTrueGet(map.containsKey(key)) {
            (map[key] as Number).toDouble()
        } ?: 0.0
    }

    /**
     * A missing key gives the Double 0.0, while a present value keeps its own Number type, such as
     * Int.
     */
    protected fun getNumberValue(map: Map<String, Any>, key: String): Number {
        return ifTrueGet(map.containsKey(key)) {
            map[key] as Number
        } ?: 0.0
    }
}
