// Minified name of RxJava 2's CompositeDisposable as the code names it (sg.b_2), joined to the
// served io.reactivex.rxjava2:rxjava 2.2.21.
package sg

typealias b_2 = io.reactivex.disposables.CompositeDisposable
