package execution

import rx.b_2

/** The disposable container a use case's subscription is added to (callers build one per call). */
typealias ExecutionContext = b_2
