package app.response

/**
 * ApiResponse2 under the name its subclasses use.
 */
typealias ApiResponse = ApiResponse2
