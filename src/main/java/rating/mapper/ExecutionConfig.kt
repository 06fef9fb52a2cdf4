package rating.mapper

/** The disposable container the use cases' execute calls take (RxJava's CompositeDisposable). */
typealias ExecutionConfig = io.reactivex.disposables.CompositeDisposable
