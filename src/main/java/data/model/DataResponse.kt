package data.model

import ee.c_2

open class DataResponse<T> : StatusResponse() {
    /**
     * Defaults to null, so callers must handle a missing payload along with status and error.
     */
    @c_2("data") val data: T? = null
}
