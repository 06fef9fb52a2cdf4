// Minified name of RxJava 2's BehaviorSubject as the code names it (lh.a_2), joined to the served
// io.reactivex.rxjava2:rxjava 2.2.21.
package lh

typealias a_2<T> = io.reactivex.subjects.BehaviorSubject<T>
