package app.rx

import io.reactivex.disposables.CompositeDisposable

/** The disposable container the use cases' execute calls take (CompositeDisposable, CompositeDisposable): RxJava's CompositeDisposable. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
