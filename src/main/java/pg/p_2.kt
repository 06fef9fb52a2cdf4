// Minified names of RxJava 2 (io.reactivex) as the code imports them, joined to the served
// io.reactivex.rxjava2:rxjava 2.2.21.
package pg

typealias p_2<T> = io.reactivex.Single<T>
typealias b_2 = io.reactivex.Completable
typealias f_2<T> = io.reactivex.Flowable<T>
typealias o_2 = io.reactivex.Scheduler
typealias Observable<T> = io.reactivex.Observable<T>
typealias Single<T> = io.reactivex.Single<T>
typealias Completable = io.reactivex.Completable
typealias SingleSource<T> = io.reactivex.SingleSource<T>
typealias a_2 = io.reactivex.BackpressureStrategy
