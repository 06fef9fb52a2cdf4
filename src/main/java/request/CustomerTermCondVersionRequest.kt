package request

import ee.c_2

/*
* Accept terms and condition
* */
data class CustomerTermCondVersionRequest(
        @c_2("tcAcceptVersion") val tcAcceptVersion: Int? = null,
        @c_2("action") val action: String? = null
)
