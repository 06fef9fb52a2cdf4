/*
 * Another name for RxJava's CompositeDisposable.
 */
package rating.mapper

typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
