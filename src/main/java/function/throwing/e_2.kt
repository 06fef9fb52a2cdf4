// Minified name of RxJava 2's Function as the code names it (function.throwing.e_2), joined to the
// served io.reactivex.rxjava2:rxjava 2.2.21 (retryWhen takes this type).
package function.throwing

typealias e_2<T, R> = io.reactivex.functions.Function<T, R>
