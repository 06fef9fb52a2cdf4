package rating.mapper

/** The disposables container the use cases' execute calls take (RxJava's CompositeDisposable). */
typealias ExecutionConfig = io.reactivex.disposables.CompositeDisposable
