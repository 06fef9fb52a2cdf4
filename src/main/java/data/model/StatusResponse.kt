package data.model

import ee.c_2

/**
 * This class is open so wrappers such as DataResponse can extend it. Both fields default to null.
 */
open class StatusResponse(
        @c_2("status") val status: CodeDescriptionEntity? = null,
        @c_2("error") val error: CodeDescriptionEntity? = null)
