package app.response

import ee.c_2

open class DataResponse<T>() : ApiResponse2() {

    /**
     * The setter is private, so code outside this class can read data but cannot assign it.
     */
    @c_2("data")
    var data: T? = null
        private set

}
