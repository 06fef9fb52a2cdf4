/*
 * Gives RxJava's CompositeDisposable the name DisposableContainer; this name and DisposableBag
 * denote one type.
 */
package disposal

typealias DisposableContainer = io.reactivex.disposables.CompositeDisposable
