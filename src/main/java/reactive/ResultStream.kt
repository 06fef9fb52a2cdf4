package reactive

/** The Rx type ResourceLoader returns under this name: RxJava's Single, as TermAndConditionApi's result. */
typealias ResultStream<T> = io.reactivex.Single<T>
