package bo.app

import com.braze.models.IPutIntoJson
import org.json.JSONObject

/**
 * JSON model exposing flush, priority and session properties.
 */
interface PutableJsonModel : IPutIntoJson<JSONObject> {
    /**
     * Returns whether the object is flushable or not.
     */
    val isFlushable: Boolean

    /**
     * Returns the priority for the object.
     */
    val priority: Int?

    /**
     * Returns whether the object is a session event or not.
     */
    val isSessionEvent: Boolean
}
