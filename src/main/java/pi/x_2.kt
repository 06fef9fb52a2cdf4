// Minified names of Retrofit 2 (retrofit2) as the code imports them, joined to the served
// com.squareup.retrofit2:retrofit 2.9.0.
package pi

typealias x_2 = retrofit2.Retrofit
typealias w_2<T> = retrofit2.Response<T>
typealias Retrofit = retrofit2.Retrofit
typealias Call<T> = retrofit2.Call<T>
typealias CallAdapter<R, T> = retrofit2.CallAdapter<R, T>
typealias Response<T> = retrofit2.Response<T>
typealias HttpResponse<T> = retrofit2.Response<T>
