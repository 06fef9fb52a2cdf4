/*
 * Extends ApiResponse2's status and error with a generic data payload.
 */
package app.response

import com.google.gson.annotations.SerializedName

open class DataResponse<T>() : ApiResponse2() {

    @SerializedName("data")
    var data: T? = null
        /**
         * The private setter means that outside this class data is only read; Gson sets the field
         * directly by reflection.
         */
        private set

}
