// Names of OkHttp (okhttp3) under the package the code imports, joined to the served
// com.squareup.okhttp3:okhttp 4.9.3.
package vh

typealias HttpUrl = okhttp3.HttpUrl
typealias Interceptor = okhttp3.Interceptor
typealias MediaType = okhttp3.MediaType
typealias MultipartBody = okhttp3.MultipartBody
typealias RequestBody = okhttp3.RequestBody
typealias Response = okhttp3.Response
