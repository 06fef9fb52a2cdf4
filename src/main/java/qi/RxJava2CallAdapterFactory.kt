// Names of Retrofit's RxJava 2 adapter (retrofit2.adapter.rxjava2) under the package the code
// imports, joined to the served com.squareup.retrofit2:adapter-rxjava2 2.9.0.
package qi

typealias RxJava2CallAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
typealias Result<T> = retrofit2.adapter.rxjava2.Result<T>
