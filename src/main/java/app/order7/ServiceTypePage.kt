/*
 * Immutable Gson paging request: serviceType plus pagingOffset and pageSize, all required with no
 * defaults.
 */
package app.order7

import com.google.gson.annotations.SerializedName

class ServiceTypePage(

        @SerializedName("serviceType")
        private val serviceType: String,

        @SerializedName("pagingOffset")
        private val pagingOffset: Int,

        @SerializedName("pageSize")
        private val pageSize: Int
)
