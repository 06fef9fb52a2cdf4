/*
 * Gives RxJava's CompositeDisposable the name DisposableBag for callers.
 */
package disposable

typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
