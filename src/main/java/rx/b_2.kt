// Minified name of RxJava 2's CompositeDisposable as the code imports it, joined to the served
// io.reactivex.rxjava2:rxjava 2.2.21 (its add/dispose take io.reactivex Disposables, which the
// callers' subscribe calls return).
package rx

typealias b_2 = io.reactivex.disposables.CompositeDisposable
