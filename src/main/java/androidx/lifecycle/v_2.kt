package androidx.lifecycle

// The minified name some files import for androidx.lifecycle's MutableLiveData.
typealias v_2<T> = MutableLiveData<T>
