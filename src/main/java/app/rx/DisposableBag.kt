package app.rx

/** The disposable container the use cases' execute calls take (rx.b_2, sg.b_2): RxJava's CompositeDisposable. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
