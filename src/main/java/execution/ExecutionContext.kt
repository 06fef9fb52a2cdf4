package execution

import io.reactivex.disposables.CompositeDisposable

/** The disposable container a use case's subscription is added to (callers build one per call). */
typealias ExecutionContext = CompositeDisposable
