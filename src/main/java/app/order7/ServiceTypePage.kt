package app.order7

import ee.c_2

/**
 * Any Int is accepted for offset and size; nothing here checks range or sign.
 */
class ServiceTypePage(

        @c_2("serviceType")
        private val serviceType: String,

        @c_2("pagingOffset")
        private val pagingOffset: Int,

        @c_2("pageSize")
        private val pageSize: Int
)
