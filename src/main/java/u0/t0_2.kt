package u0

// The minified name some files import for androidx.paging's PagingState.
typealias t0_2<Key, Value> = androidx.paging.PagingState<Key, Value>
