package u0

// The minified name some files import for androidx.paging's PagingData.
typealias o0_2<T> = androidx.paging.PagingData<T>
