// Minified name of RxJava 2's Schedulers as the code names it (kh.a_2), joined to the served
// io.reactivex.rxjava2:rxjava 2.2.21.
package kh

typealias a_2 = io.reactivex.schedulers.Schedulers
